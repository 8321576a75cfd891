/*
 * Stand-in for the Mapbox Maps SDK (com.mapbox.mapboxsdk), whose map renderer needs native
 * libraries that don't load on the JVM. State is kept in memory; nothing is drawn.
 * LatLngBounds: the box around a set of positions, made with its Builder.
 */
package com.mapbox.mapboxsdk.geometry;

import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {
  private final double latitudeNorth;
  private final double longitudeEast;
  private final double latitudeSouth;
  private final double longitudeWest;

  LatLngBounds(double north, double east, double south, double west) {
    this.latitudeNorth = north;
    this.longitudeEast = east;
    this.latitudeSouth = south;
    this.longitudeWest = west;
  }

  public static LatLngBounds from(double latNorth, double lonEast, double latSouth,
      double lonWest) {
    return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
  }

  public double getLatNorth() {
    return latitudeNorth;
  }

  public double getLatSouth() {
    return latitudeSouth;
  }

  public double getLonEast() {
    return longitudeEast;
  }

  public double getLonWest() {
    return longitudeWest;
  }

  public LatLng getCenter() {
    return new LatLng((latitudeNorth + latitudeSouth) / 2, (longitudeEast + longitudeWest) / 2);
  }

  public boolean contains(LatLng latLng) {
    return latLng.getLatitude() <= latitudeNorth && latLng.getLatitude() >= latitudeSouth
        && latLng.getLongitude() <= longitudeEast && latLng.getLongitude() >= longitudeWest;
  }

  @Override
  public String toString() {
    return "N:" + latitudeNorth + "; E:" + longitudeEast + "; S:" + latitudeSouth + "; W:"
        + longitudeWest;
  }

  public static final class Builder {
    private final List<LatLng> latLngList = new ArrayList<>();

    public Builder include(LatLng latLng) {
      latLngList.add(latLng);
      return this;
    }

    public Builder includes(List<LatLng> latLngs) {
      latLngList.addAll(latLngs);
      return this;
    }

    /** Needs at least two positions, as the real builder does. */
    public LatLngBounds build() {
      if (latLngList.size() < 2) {
        throw new InvalidLatLngBoundsException(latLngList.size());
      }
      double north = -90;
      double south = 90;
      double east = -180;
      double west = 180;
      for (LatLng latLng : latLngList) {
        north = Math.max(north, latLng.getLatitude());
        south = Math.min(south, latLng.getLatitude());
        east = Math.max(east, latLng.getLongitude());
        west = Math.min(west, latLng.getLongitude());
      }
      return new LatLngBounds(north, east, south, west);
    }
  }
}
