/*
 * Robolectric tests for the MelroniaAPI facade: its one-time initialisation, its log lines, and
 * how the ad list reaches a callback. setUp clears the static instance by reflection and empties
 * the shared AdProcess ad list, so each test starts from the same state whatever the run order.
 * Logs are read from ShadowLog under the tag melronia.api.
 */
package com.melronia.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.melronia.adprocess.AdProcess;
import com.melronia.entity.AdData;
import com.melronia.interfaces.IAdDataBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MelroniaAPITest {

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// the facade is a process-wide singleton: start each test as a fresh process would
		Field instance = MelroniaAPI.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		AdProcess.getInstance(app, null, null, null).setAdDataList(new ArrayList<AdData>());
	}

	@Test
	public void getInstanceInitialisesOnceWithAppIdSlotIdAndSimCountry() {
		// The SIM country is set in lower case while the log expects FR, so initialisation
		// upper-cases it.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("fr");
		MelroniaAPI first = MelroniaAPI.getInstance(app, "APP_ID", "CHANNEL_ID");
		// A second call with other ids returns the first instance and logs nothing more, which is
		// why exactly two entries are expected.
		assertSame(first, MelroniaAPI.getInstance(app, "OTHER", "OTHER"));
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("melronia.api");
		assertEquals(2, logs.size());
		assertEquals(Log.ERROR, logs.get(0).type);
		assertEquals("Dex IAdYmApiImpl:Enter Dex initAdYmApi(appID:APP_ID,slotID:CHANNEL_ID,DexVersion:1.0.2,Country:FR)",
				logs.get(0).msg);
		assertEquals("Dex IAdYmApiImpl:initAdYmApi() is OK !", logs.get(1).msg);
	}

	@Test
	public void initWithoutContextLogsLocaleCountryAndStopsBeforeOk() {
		// Without a context there is no TelephonyManager to ask, so the country comes from the
		// default locale. Initialisation then stops before the OK line.
		MelroniaAPI.getInstance(null, "APP_ID", "CHANNEL_ID");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("melronia.api");
		assertEquals(1, logs.size());
		assertTrue(logs.get(0).msg, logs.get(0).msg.endsWith(",Country:US)"));
	}

	@Test
	public void getAdDataListHandsTheEngineAdsOnTheMainThread() {
		MelroniaAPI api = MelroniaAPI.getInstance(app, "APP_ID", "CHANNEL_ID");
		final List<List<AdData>> received = new ArrayList<List<AdData>>();
		IAdDataBack back = new IAdDataBack() {
			@Override
			public void onDataBack(List<AdData> adDatas) {
				assertSame(Looper.getMainLooper(), Looper.myLooper());
				received.add(adDatas);
			}
		};
		// The callback is posted to the main looper, not called directly, so nothing arrives until
		// idle runs the queue.
		api.getAdDataList(app, back);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, received.size());
		assertTrue(received.get(0).isEmpty());

		AdData ad1 = new AdData();
		AdData ad2 = new AdData();
		// Replacing the list between calls shows that getAdDataList reads AdProcess's current list
		// each time.
		AdProcess.getInstance(app, null, null, null).setAdDataList(Arrays.asList(ad1, ad2));
		api.getAdDataList(app, back);
		// Still one item before idle, because the second delivery is queued too.
		assertEquals(1, received.size());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(ad1, ad2), received.get(1));
	}
}
