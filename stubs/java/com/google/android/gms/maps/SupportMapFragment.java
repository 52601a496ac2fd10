// Stand-in for the Google Maps SDK (not served here): no map engine on this machine.
package com.google.android.gms.maps;

public class SupportMapFragment extends androidx.fragment.app.Fragment {
}
