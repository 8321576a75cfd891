/*
 * Runs the app's main menu screen. Each feature button first needs fine-location permission; it
 * then either opens its screen directly or, when that feature's interstitial flag in AdsConfig is
 * on, opens BlankActivity with a numeric screen code. One Dialog held in mDialog is built once by
 * initDialogue and then refilled by the exit, privacy, more-apps, rate, GPS and network prompts,
 * so initDialogue must run before any of them. At startup a granted permission leads to a network
 * check and then a GPS check. The side drawer is a list filled by OptionsAdapter, and its row
 * positions map to actions in setupDrawerOption.
 */
package com.dratara.maps.navigation.route.directions.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.dratara.maps.navigation.route.directions.R
import com.dratara.maps.navigation.route.directions.admob.AdsConfig
import com.dratara.maps.navigation.route.directions.admob.InterstitialAdManager
import com.dratara.maps.navigation.route.directions.admob.NativeAdManager
import com.dratara.maps.navigation.route.directions.databinding.ActivityMainBinding
import com.dratara.maps.navigation.route.directions.util.getPlaces
import com.dratara.maps.navigation.route.directions.util.getRoutes

import kotlin.math.roundToInt

class MainActivity : AppCompatActivity(), View.OnClickListener {

	private lateinit var binding: ActivityMainBinding
	/**
	 * Passed to requestPermissions and matched again in onRequestPermissionsResult; a result with
	 * any other code is ignored.
	 */
	private val PERMISSION_REQUEST_CODE = 1
	private var drawerLayout: DrawerLayout? = null
	/**
	 * Parallel to drawerMenuText: index i of both arrays describes drawer row i, and
	 * setupDrawerOption maps those same indexes to actions.
	 */
	private lateinit var drawerIcons: Array<Int>
	private lateinit var drawerMenuText: Array<String>
	private var optionsAdapter: OptionsAdapter? = null
	/**
	 * Shared by every single-dialog prompt except exitWithAd; each prompt calls setContentView
	 * again, so only one prompt can be shown at a time.
	 */
	private var mDialog: Dialog? = null
	/**
	 * Set by each onClick branch just before it decides between an ad and a direct launch; read
	 * only by showInterstitialAd.
	 */
	private var mActivityCode = 0

	/**
	 * The call order matters: initDialogue must come before checkGpsAndNetwork, whose prompts
	 * dereference mDialog, and preparedLists must come before setupDrawerOption, which reads the
	 * lateinit arrays.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		binding = ActivityMainBinding.inflate(layoutInflater)
		setContentView(binding.root)
		super.onCreate(savedInstanceState)

		// Setup Status Bar Color
		setupStatusBar()

		// With the flag on, the native ad is loaded into the placeholder while the loading card is
		// shown; with it off, the whole ad container is hidden.
		if (AdsConfig.ADMOB_NATIVE_MAIN_MENU_ENABLED) {
			val adPlaceholder = binding.contentMain.flAdPlaceholder
			val loadingCard = binding.contentMain.loadingCard
			NativeAdManager.requestAdmobNativeAd(this, adPlaceholder, loadingCard)
		} else {
			binding.contentMain.adContainer.isVisible = false
		}

		initDialogue()

		// Runs only when permission is already granted; otherwise the first feature tap asks for
		// it, and the check runs from onRequestPermissionsResult.
		if (checkPermission()) checkGpsAndNetwork()

		// Analytics Code
		FirebaseAnalytics.getInstance(this)
		addListener()
		preparedLists()
		setupLayout()
		setupDrawerOption()
	}

	private fun setupStatusBar() {
		// On API 23 and up this sets the light status bar flag, giving dark status icons; older
		// versions paint the status bar black instead.
		if (Build.VERSION.SDK_INT >= 23) {
			//noinspection all
			window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
		} else {
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			window.statusBarColor = ContextCompat.getColor(this, R.color.black)
		}
	}

	/**
	 * Builds the shared prompt dialog: no title, not cancelable by back or by touching outside,
	 * with a transparent window so the layout's own shape shows.
	 */
	private fun initDialogue() {
		mDialog = Dialog(this)
		mDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
		mDialog!!.setCancelable(false)
		mDialog!!.setCanceledOnTouchOutside(false)
		mDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		mDialog!!.setContentView(R.layout.exit_app)
		val layoutParams = WindowManager.LayoutParams()
		layoutParams.copyFrom(mDialog!!.window?.attributes)
		val displayMetrics = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(displayMetrics)
		val deviceWidth = displayMetrics.widthPixels
		// The width is the screen width divided by 1.3, so a 1080 px screen gives 830.77, rounded
		// to 831 px.
		layoutParams.width = (deviceWidth / 1.3).roundToInt()
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
		mDialog!!.window?.attributes = layoutParams
	}

	/**
	 * Every button reports to this activity's onClick, which tells them apart by view id.
	 */
	private fun addListener() {
		binding.contentMain.btnLiveEarthMap.setOnClickListener(this)
		binding.contentMain.btnFamousPlaces.setOnClickListener(this)
		binding.contentMain.btnRouteDirection.setOnClickListener(this)
		binding.contentMain.btnSaveRoute.setOnClickListener(this)

		binding.contentMain.btnGpsStatus.setOnClickListener(this)
		binding.contentMain.btnNearbyPlaces.setOnClickListener(this)
		binding.contentMain.btnShareLocation.setOnClickListener(this)

		binding.contentMain.btnFavPlaces.setOnClickListener(this)
		binding.contentMain.btnTrafficMap.setOnClickListener(this)
		binding.contentMain.btnSpeedometer.setOnClickListener(this)

		binding.contentMain.btnCompass.setOnClickListener(this)
		binding.contentMain.btnAreaMeasure.setOnClickListener(this)

	}


	/**
	 * The order here is the contract with the position-based when in setupDrawerOption: 0 privacy,
	 * 1 rate, 2 more apps, 3 share, 4 exit.
	 */
	private fun preparedLists() {
		drawerIcons = arrayOf(
			R.drawable.privacy_policy,
			R.drawable.rate_us,
			R.drawable.more_apps,
			R.drawable.share_apps,
			R.drawable.exit
		)

		drawerMenuText = arrayOf("Privacy Policy", "Rate Us", "More Apps (Ad)", "Share App", "Exit")
	}

	@SuppressLint("UseCompatLoadingForDrawables", "ResourceAsColor")
	private fun setupLayout() {
		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		setSupportActionBar(toolbar)
		drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
		val navigationView = findViewById<View>(R.id.navigation) as NavigationView
		// Only closes the drawer and consumes the event; the drawer's actions come from
		// binding.lvOptions, not from menu items.
		navigationView.setNavigationItemSelectedListener { menuItem ->
			drawerLayout!!.closeDrawers()
			true
		}

		// Both overrides set the title to the app name, so the toolbar title is the same whether
		// the drawer is open or closed.
		val actionBarDrawerToggle = object : ActionBarDrawerToggle(
			this,
			drawerLayout,
			toolbar,
			R.string.content_description_open_drawer,
			R.string.content_description_close_drawer
		) {
			override fun onDrawerOpened(drawerView: View) {
				supportActionBar!!.title = getString(R.string.app_name)
				super.onDrawerOpened(drawerView)
			}

			override fun onDrawerClosed(drawerView: View) {
				supportActionBar!!.title = getString(R.string.app_name)
				super.onDrawerClosed(drawerView)
			}
		}
		drawerLayout!!.addDrawerListener(actionBarDrawerToggle)
		actionBarDrawerToggle.syncState()
		// With the built-in indicator off and a custom menu icon set, toolbar navigation taps go
		// to toolbarNavigationClickListener, which opens the drawer from the start edge.
		actionBarDrawerToggle.isDrawerIndicatorEnabled = false
		actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.menu)
		actionBarDrawerToggle.toolbarNavigationClickListener =
			View.OnClickListener { drawerLayout!!.openDrawer(GravityCompat.START) }
	}

	private fun setupDrawerOption() {
		optionsAdapter = OptionsAdapter(this, drawerIcons, drawerMenuText)
		binding.lvOptions.adapter = optionsAdapter
		binding.lvOptions.onItemClickListener =
			AdapterView.OnItemClickListener { adapterView, view, position, l ->
				when (position) {
					0 -> privacyPolicy()
					1 -> rateDialog()
					2 -> moreApps()
					3 -> shareApplication()
					4 -> {
						// Position 4 picks the native-ad exit dialog or the plain one, using the
						// same flag test as onBackPressed.
						if (AdsConfig.ADMOB_NATIVE_EXIT_ENABLED) exitWithAd()
						else exit()
					}
				}
				// Runs after every row tap, so the drawer closes even while a prompt dialog is
				// opening over it.
				drawerLayout!!.closeDrawer(GravityCompat.START)
			}
	}

	/**
	 * Every branch follows the same pattern. Without permission it only requests it, and the tap
	 * must be repeated after the grant. With permission it sets mActivityCode, then either goes
	 * through showInterstitialAd or starts the screen directly and sets AdsConfig.SHOW_AD so that
	 * onResume loads an interstitial.
	 */
	override fun onClick(view: View) {
		when (view.id) {
			R.id.btn_live_earth_map -> {
				if (checkPermission()) {
					mActivityCode = 1
					if (AdsConfig.ADMOB_INTERSTITIAL_EARTH_MAP_ENABLED) showInterstitialAd()
					else {
						startActivity(Intent(this, EarthMapActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}

			R.id.btn_famous_places -> {
				if (checkPermission()) {
					mActivityCode = 2
					if (AdsConfig.ADMOB_INTERSTITIAL_FAMOUS_PLACES_ENABLED) showInterstitialAd()
					else {
						startActivity(Intent(this, FamousPlacesActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}

			R.id.btn_route_direction -> {
				if (checkPermission()) {
					mActivityCode = 3
					if (AdsConfig.ADMOB_INTERSTITIAL_ROUTE_FINDER_ENABLED) showInterstitialAd()
					else {
						startActivity(Intent(this, RouteDrawingActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}

			R.id.btn_gps_status -> {
				if (checkPermission()) {
					mActivityCode = 5
					if (AdsConfig.ADMOB_INTERSTITIAL_GPS_STATUS_ENABLED) showInterstitialAd()
					else {
						startActivity(Intent(this, GpsTestActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}

			R.id.btn_nearby_places -> {
				if (checkPermission()) {
					mActivityCode = 6
					if (AdsConfig.ADMOB_INTERSTITIAL_NEARBY_PLACES_ENABLED) showInterstitialAd()
					else {
						startActivity(Intent(this, NearbyPlacesActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}

			R.id.btn_share_location -> {
				if (checkPermission()) {
					mActivityCode = 7
					if (AdsConfig.ADMOB_INTERSTITIAL_SHARE_LOCATION_ENABLED) showInterstitialAd()
					else {
						startActivity(Intent(this, ShareLocationActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}


			R.id.btn_fav_places -> {
				if (checkPermission()) {
					mActivityCode = 10
					// An ad is shown only if the flag is on and saved places exist; a null or
					// empty list opens the screen directly.
					if (AdsConfig.ADMOB_INTERSTITIAL_SAVED_PLACES_ENABLED && !getPlaces().isNullOrEmpty()
					) showInterstitialAd()
					else {
						startActivity(Intent(this, FavoritePlacesActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}

			R.id.btn_save_route -> {
				if (checkPermission()) {
					mActivityCode = 9
					// Same rule as saved places: with no saved routes, the screen opens without an
					// ad even when the flag is on.
					if (AdsConfig.ADMOB_INTERSTITIAL_SAVED_ROUTE_ENABLED && !getRoutes().isNullOrEmpty()
					) showInterstitialAd()
					else {
						startActivity(Intent(this, SavedRoutesActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}

			R.id.btn_traffic_map -> {
				if (checkPermission()) {
					mActivityCode = 11
					if (AdsConfig.ADMOB_INTERSTITIAL_TRAFFIC_MAP_ENABLED) showInterstitialAd()
					else {
						startActivity(Intent(this, TrafficMapActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}

			R.id.btn_compass -> {
				if (checkPermission()) {
					mActivityCode = 13
					// The sensor is checked before any ad, so a device without one gets only a
					// toast; no ad and no screen are shown.
					if (hasSupportedSensor()) {
						if (AdsConfig.ADMOB_INTERSTITIAL_COMPASS_ENABLED) showInterstitialAd()
						else {
							startActivity(Intent(this, CompassActivity::class.java))
							AdsConfig.SHOW_AD = true
						}
					} else
						Toast.makeText(
							this,
							"The device doesn't have a supported sensor.",
							Toast.LENGTH_SHORT
						).show()
				} else requestPermission()
			}

			R.id.btn_speedometer -> {
				if (checkPermission()) {
					mActivityCode = 12
					if (AdsConfig.ADMOB_INTERSTITIAL_SPEEDOMETER_ENABLED) showInterstitialAd()
					else {
						startActivity(Intent(this, SpeedometerActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}

			R.id.btn_area_measure -> {
				if (checkPermission()) {
					mActivityCode = 14
					if (AdsConfig.ADMOB_INTERSTITIAL_AREA_MEASURE_ENABLED) showInterstitialAd()
					else {
						startActivity(Intent(this, AreaMeasureActivity::class.java))
						AdsConfig.SHOW_AD = true
					}
				} else requestPermission()
			}

		}
	}

	/**
	 * True only when the system has a default orientation sensor.
	 */
	private fun hasSupportedSensor(): Boolean {
		val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
		val compassSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION)
		if (compassSensor != null) return true
		return false
	}

	private fun showInterstitialAd() {
		// The extra "activity" carries mActivityCode, so every onClick branch must set mActivityCode before
		// calling here. Each number stands for one screen: 1 earth map, 2 famous places, 3 route,
		// 5 GPS status, 6 nearby, 7 share location, 9 saved routes, 10 favourite places, 11
		// traffic, 12 speedometer, 13 compass, 14 area measure.
		startActivity(Intent(this, BlankActivity::class.java).putExtra("activity", mActivityCode))
	}

	/**
	 * Loading the layout again resets the message and button labels that earlier prompts may have
	 * changed. Yes sends the user to the home screen and then finishes this activity.
	 */
	private fun exit() {
		mDialog!!.setContentView(R.layout.exit_app)
		(mDialog!!.findViewById<View>(R.id.msg) as TextView).text = "Do you want to Exit?"
		mDialog!!.findViewById<View>(R.id.no).setOnClickListener { dismissDialog() }
		mDialog!!.findViewById<View>(R.id.yes).setOnClickListener {
			val intent = Intent(Intent.ACTION_MAIN)
			intent.addCategory(Intent.CATEGORY_HOME)
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			startActivity(intent)
			finish()
			dismissDialog()
		}
		mDialog!!.show()
	}

	/**
	 * Unlike the other prompts, this builds a new Dialog on each call, so dismissDialog never
	 * closes it. It is 1/1.1 of the screen width, for example 1080 px gives 982 px.
	 */
	private fun exitWithAd() {
		val dialog = Dialog(this)
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
		dialog.setCancelable(false)
		dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
		dialog.setContentView(R.layout.exit_app_with_ad)

		val displayMetrics = DisplayMetrics()
		windowManager.defaultDisplay.getMetrics(displayMetrics)
		val deviceWidth = displayMetrics.widthPixels
		val layoutParams = WindowManager.LayoutParams()
		layoutParams.copyFrom(dialog.window!!.attributes)
		layoutParams.width = (deviceWidth / 1.1).roundToInt()
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
		dialog.window!!.attributes = layoutParams

		dialog.findViewById<View>(R.id.no).setOnClickListener {
			dialog.dismiss()
		}

		val loadingLayout = dialog.findViewById<FrameLayout>(R.id.loading_layout)
		val adPlaceholder = dialog.findViewById<FrameLayout>(R.id.fl_adPlaceholder)

		// The native exit ad loads into the placeholder while the loading layout is shown; the
		// buttons work whether or not it loads.
		NativeAdManager.requestNativeExitAd(this, adPlaceholder, loadingLayout)

		// Yes finishes this activity only, without the home intent that exit() sends.
		dialog.findViewById<View>(R.id.yes).setOnClickListener {
			dialog.dismiss()
			finish()
		}


		dialog.show()
	}

	/**
	 * Yes closes the prompt first and then opens the privacy URL through openWebUrl.
	 */
	private fun privacyPolicy() {
		mDialog!!.setContentView(R.layout.exit_app)
		(mDialog!!.findViewById<View>(R.id.msg) as TextView).text =
			"Do you want to read our Privacy Policy?"
		val no = mDialog!!.findViewById<View>(R.id.no) as TextView
		no.text = "No"
		no.setOnClickListener { dismissDialog() }
		val yes = mDialog!!.findViewById<View>(R.id.yes) as TextView
		yes.text = "Yes"
		yes.setOnClickListener {
			dismissDialog()
			openWebUrl()
		}

		mDialog!!.show()
	}

	private fun moreApps() {
		mDialog!!.setContentView(R.layout.exit_app)
		(mDialog!!.findViewById<View>(R.id.msg) as TextView).text = "More Apps"
		val no = mDialog!!.findViewById<View>(R.id.no) as TextView
		no.text = "No"
		no.setOnClickListener { dismissDialog() }
		val yes = mDialog!!.findViewById<View>(R.id.yes) as TextView
		yes.text = "Open"
		yes.setOnClickListener {
			dismissDialog()
			val intent =
				Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio"))
			startActivity(intent)
		}

		mDialog!!.show()
	}

	/**
	 * Any exception from starting the viewer, such as no app handling the URL, is logged and shown
	 * as a toast.
	 */
	private fun openWebUrl() {
		val url: String = AdsConfig.APP_PRIVACY_POLICY_URL
		try {
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
			startActivity(intent)
		} catch (e: Exception) {
			e.printStackTrace()
			Toast.makeText(
				this@MainActivity,
				"Something went wrong, Privacy not loading, try again later.",
				Toast.LENGTH_SHORT
			).show()
		}
	}

	/**
	 * Opens this app's store listing, built from packageName; if it fails, the error is only
	 * logged.
	 */
	private fun openStorePage() {
		val uri = "https://play.google.com/store/apps/details?id=$packageName"
		try {
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
			startActivity(intent)
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Sends the store link as plain text with the app name as subject, through a chooser; failures
	 * are only logged.
	 */
	private fun shareApplication() {
		try {
			val url = "https://play.google.com/store/apps/details?id=$packageName"
			val intent = Intent(Intent.ACTION_SEND)
			intent.type = "text/plain"
			intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
			intent.putExtra(Intent.EXTRA_TEXT, url)
			startActivity(Intent.createChooser(intent, "Share Using"))
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * The button label follows the current rating, and a tap always closes the dialog. For
	 * example, 4.5 stars opens the store page, while 3 stars shows "Thank You" and only closes.
	 */
	private fun rateDialog() {
		mDialog!!.setContentView(R.layout.rate_us)
		(mDialog!!.findViewById<View>(R.id.msg) as TextView).text = "Would you like to give feedback on play store?"
		val btn = mDialog!!.findViewById<View>(R.id.btn) as TextView
		val ratingBar = mDialog!!.findViewById<View>(R.id.rating) as RatingBar
		btn.setOnClickListener {
			dismissDialog()
			if (ratingBar.rating >= 4) {
				openStorePage()
			}
		}
		ratingBar.onRatingBarChangeListener =
			RatingBar.OnRatingBarChangeListener { ratingBar, v, b ->
				if (ratingBar.rating >= 4) {
					btn.text = "Rate Us on Play Store"
				} else {
					btn.text = "Thank You"
				}
			}
		mDialog!!.show()
	}

	/**
	 * An open drawer is closed first; only a back press with the drawer closed brings up an exit
	 * dialog.
	 */
	override fun onBackPressed() {
		if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) drawerLayout!!.closeDrawer(GravityCompat.START)
		else {
			if (AdsConfig.ADMOB_NATIVE_EXIT_ENABLED) exitWithAd() else exit()
		}
	}

	override fun onResume() {
		// SHOW_AD is set after each direct launch in onClick, so returning from a feature screen
		// preloads an interstitial through the shared manager.
		if (AdsConfig.SHOW_AD) {
			InterstitialAdManager.instance().loadInterstitialAd(this)
		}
		super.onResume()
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == PERMISSION_REQUEST_CODE) {
			// An empty result array, which comes from an interrupted request, is treated as a
			// denial.
			if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				checkGpsAndNetwork()
			} else {
				// On API 23 and up, a denial with no rationale to show, as after "don't ask
				// again", leads to the settings explanation; otherwise the permission is asked for
				// again at once.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
					!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
				) {
					permissionRequest()
				} else requestPermission()
			}
		}
	}

	/**
	 * The network is checked first; when offline, only the Wi-Fi prompt appears and GPS is not
	 * checked during this call.
	 */
	private fun checkGpsAndNetwork() {
		// check internet
		if (!isNetworkAvailable()) openWifiSettings()
		else {
			// check gps
			val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
			val statusOfGPS = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
			if (!statusOfGPS) buildAlertMessageNoGps()
		}
	}

	private fun checkPermission(): Boolean {
		return ContextCompat.checkSelfPermission(
			this,
			Manifest.permission.ACCESS_FINE_LOCATION
		) == PackageManager.PERMISSION_GRANTED
	}

	private fun requestPermission() {
		ActivityCompat.requestPermissions(
			this,
			arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
			PERMISSION_REQUEST_CODE
		)
	}

	/**
	 * Uses its own AlertDialog rather than mDialog; any exception while building or showing it is
	 * swallowed, and nothing is shown.
	 */
	private fun permissionRequest() {
		val alertDialogBuilder = AlertDialog.Builder(this)
		alertDialogBuilder.setTitle("Location Permission")
		alertDialogBuilder.setMessage("Location permission is required to in order to provide location access feature. Without this permission basic feature of application may not work.\n" +
				"1. Click on goto Setting\n" +
				" 2. Click on Permission \n" +
				" 3. Granted Location Permission")
		try {
			alertDialogBuilder.setCancelable(false)
			alertDialogBuilder.setPositiveButton(
				"Go to Settings"
			) { dialog, which -> gotoSettings() }
			alertDialogBuilder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
			val alertDialog = alertDialogBuilder.create()
			alertDialog.show()
		} catch (e: Exception) {
		}
	}

	/**
	 * Opens this app's details page in system settings, in a new task kept out of history and
	 * recents, and finishes this activity, so coming back starts it fresh.
	 */
	private fun gotoSettings() {
		val intent = Intent()
		intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
		intent.addCategory(Intent.CATEGORY_DEFAULT)
		intent.data = Uri.parse("package:" + applicationContext.packageName)
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
		startActivity(intent)
		finish()
	}

	/**
	 * Returns false when the service lookup throws, when there is no active network, or when that
	 * network is not connected.
	 */
	private fun isNetworkAvailable(): Boolean {
		var networkInfo: NetworkInfo? = null
		try {
			val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
			networkInfo = manager.activeNetworkInfo
		} catch (e: Exception) {
			e.printStackTrace()
		}
		return null != networkInfo && networkInfo.isConnected
	}

	/**
	 * No leaves GPS off and reminds the user with a long toast; Yes opens the location source
	 * settings.
	 */
	private fun buildAlertMessageNoGps() {
		mDialog!!.setContentView(R.layout.exit_app)
		(mDialog!!.findViewById<View>(R.id.msg) as TextView).text = "GPS is disabled. Enable it now?"
		val no = mDialog!!.findViewById<View>(R.id.no) as TextView
		no.text = "No"
		no.setOnClickListener {
			dismissDialog()
			Toast.makeText(this, "Please Turn On Your Mobile Location", Toast.LENGTH_LONG).show()
		}
		val yes = mDialog!!.findViewById<View>(R.id.yes) as TextView
		yes.text = "Yes"
		yes.setOnClickListener {
			dismissDialog()
			startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
		}
		mDialog!!.show()
	}

	/**
	 * Settings opens the Wi-Fi settings; No just closes the prompt.
	 */
	private fun openWifiSettings() {
		mDialog!!.setContentView(R.layout.exit_app)
		(mDialog!!.findViewById<View>(R.id.msg) as TextView).text = "Internet Disable,Enable it Now"
		val no = mDialog!!.findViewById<View>(R.id.no) as TextView
		no.text = "No"
		no.setOnClickListener { dismissDialog() }
		val yes = mDialog!!.findViewById<View>(R.id.yes) as TextView
		yes.text = "Settings"
		yes.setOnClickListener {
			dismissDialog()
			startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
		}
		mDialog!!.show()
	}

	/**
	 * Closes only mDialog, and only when it is showing, so calling it twice or with no dialog does
	 * nothing.
	 */
	private fun dismissDialog() {
		if (null != mDialog) {
			if (mDialog!!.isShowing) {
				mDialog!!.dismiss()
			}
		}
	}

	/**
	 * The row count comes from drawerMenuText, so drawerIcons must be at least as long, or getView
	 * throws for the extra rows.
	 */
	class OptionsAdapter constructor(
		private val activity: MainActivity,
		private val drawerIcons: Array<Int>,
		private val drawerMenuText: Array<String>
	) : BaseAdapter() {
		override fun getCount(): Int {
			return drawerMenuText.size
		}

		override fun getItem(position: Int): Any {
			return drawerMenuText[position]
		}

		override fun getItemId(position: Int): Long {
			return position.toLong()
		}

		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			// A new row is inflated on every call because convertView is never reused; its height
			// is fixed at 150 pixels.
			val rowView = View.inflate(activity, R.layout.drawer_cell_item, null)
			val layoutParams = LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				150
			)
			rowView.layoutParams = layoutParams
			val optionIcon = rowView.findViewById<View>(R.id.option_icon) as ImageView
			val optionName = rowView.findViewById<View>(R.id.option_name) as TextView
			optionIcon.setImageResource(drawerIcons[position])
			optionName.text = drawerMenuText[position]
			return rowView
		}
	}

}
