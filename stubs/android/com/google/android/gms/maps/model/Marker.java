// Plain stand-in for play-services-maps' Marker (Google Play services is not in the host): a marker
// the stand-in GoogleMap keeps and draws. Java, so that Kotlin callers can use both setIcon(x) /
// setZIndex(x) and icon = x / zIndex = x.
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private final java.util.List<Marker> owner;
    private final Runnable onChange;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotation;
    private float zIndex;

    public Marker(String id, MarkerOptions options, java.util.List<Marker> owner, Runnable onChange) {
        this.id = id;
        this.owner = owner;
        this.onChange = onChange;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        onChange.run();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        onChange.run();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        onChange.run();
    }

    public void remove() {
        owner.remove(this);
        onChange.run();
    }
}
