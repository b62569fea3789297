package com.dalnovo.Sharka.Dev.land_allocation_gis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.dalnovo.Sharka.AppTest;
import com.dalnovo.Sharka.R;
import com.rendadex.mrzscannerlib.MRZScanner;
import com.rendadex.mrzscannerlib.ScannerType;
import com.rendadex.mrzscannerlib.ShadowMRZCore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@Config(shadows = ShadowMRZCore.class)
public class LandAllocationTest extends AppTest {

    @Test
    public void scan() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LandAllocationGISActivity a = Robolectric.buildActivity(LandAllocationGISActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.scanFront).performClick();
        Intent scan = shadowOf(a).getNextStartedActivity();
        assertNotNull(scan);
        assertEquals(ScannerType.SCANNER_TYPE_DOC_IMAGE_ID, scan.getSerializableExtra("TYPE_EXTRA"));
        ScannerActivity s = Robolectric.buildActivity(ScannerActivity.class, scan).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MRZScanner f = (MRZScanner) s.getSupportFragmentManager().findFragmentById(R.id.scannerFragment);
        assertNotNull(f);
        assertFalse(s.isFinishing());
    }
}
