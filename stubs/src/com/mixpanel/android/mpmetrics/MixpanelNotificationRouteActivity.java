// Stand-in for the Mixpanel Android SDK's notification route activity (not served by the registry): a tapped push
// opens its "mp_cta" link, else the app's launcher screen, with the push's extras.
package com.mixpanel.android.mpmetrics;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class MixpanelNotificationRouteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(handleRouteIntent(getIntent()));
        finish();
    }

    protected Intent handleRouteIntent(Intent routeIntent) {
        String link = routeIntent.getStringExtra("mp_cta");
        Intent target = link != null ? new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                : getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (target == null) target = new Intent(Intent.ACTION_MAIN).setPackage(getPackageName());
        if (routeIntent.getExtras() != null) target.putExtras(routeIntent.getExtras());
        return target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
