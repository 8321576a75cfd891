#!/usr/bin/env bash
# Android steps of the Maven build (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied, puts their classes on the class path (test-only AARs on the test
# class path), links the app's and the libraries' resources with Debian's aapt 1 into R.java and a
# resource package, and writes the config that Robolectric reads to find them.
# Usage: android-prepare.sh BUILD_DIR
set -euo pipefail
build=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$build/aars-unpacked
libres=$build/lib-res
rm -rf "$unpacked" "$libres" "$build/generated-sources/r"
mkdir -p "$unpacked" "$libres" "$build/classes" "$build/test-classes" "$build/generated-sources/r"

res_args=()
packages=()
for aar in "$build"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  unzip -q -o "$aar" -d "$dir"
  case $name in
    androidx.test.*) classes=$build/test-classes ;;
    *) classes=$build/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 reads neither <id name=...> nor a format on an android: attribute in a styleable.
    cp -r "$dir/res" "$libres/$name"
    find "$libres/$name" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")/<attr \1/g' {} +
    res_args+=(-S "$libres/$name")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# Material refers to some ids with @id before any @+id declares them: declare every @+id once.
ids=$build/lib-ids/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$libres" "$base/src/main/res" 2>/dev/null | sed 's/@+id\///' | sort -u |
    sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$ids/ids.xml"

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" -S "$build/lib-ids" \
  -I "$framework" \
  -J "$build/generated-sources/r" \
  -F "$build/resources.ap_" \
  --extra-packages "$extra"

mkdir -p "$build/test-classes/com/android/tools"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.dratara.maps.navigation.route.directions
EOF
