package com.syrorio.jsbible;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test host only: Robolectric's own TabHost shadow keeps tabs in a list and adds no tab views, which
 * a device does. These empty shadows take its place, so TabHost runs Android's own code.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
