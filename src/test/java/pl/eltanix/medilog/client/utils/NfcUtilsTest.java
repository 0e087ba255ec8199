package pl.eltanix.medilog.client.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NfcUtilsTest {

    static Tag tag(byte... id) {
        return Tag.createMockTag(id, new int[0], new Bundle[0], 0L);
    }

    @Test
    public void tagIdIsColonSeparatedUpperCaseHexWithPaddedBytes() throws InterruptedException {
        NfcUtils nfcUtils = new NfcUtils();
        List<String> ids = new ArrayList<>();
        nfcUtils.processTag(tag((byte) 0x04, (byte) 0xA1, (byte) 0x0F)).subscribe(ids::add);
        // read on the io scheduler, delivered on the main looper
        for (int i = 0; i < 200 && ids.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("04:A1:0F"), ids);
    }
}
