/*
 * Robolectric tests of the second tab (index 1): the text forecast from
 * NieuweJsonTekstverwachting.json, the five-day table from NieuweJson5Daagse.json, the today and
 * tomorrow pages, and the offline case. Each test writes the JSON it needs into the Pages folder
 * before starting MainActivity, then settles so the background fetch and its main-thread follow-up
 * run. Verwachtingklik keeps the index of the last button tapped and decides what a new activity
 * shows.
 */
package com.branonia.plus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerwachtingTest {
	@Rule
	public Pages pages = new Pages();

	/**
	 * Field-name prefixes of the five-day JSON. Each gets a day number from 1 to 5 appended, and
	 * each value equals its own key, so a field's text shows which key filled it.
	 */
	private static final String[] REEKSEN = {"zonneschijnkans_dag", "neerslagkans_dag", "neerslaghoeveelheid_dag",
			"minimumtemperatuur_dag", "maximumtemperatuur_dag", "windrichting_dag", "windkracht_dag"};

	private static String text(MainActivity activity, int id) {
		return ((TextView) Pages.view(activity, 1, id)).getText().toString();
	}

	private static int shown(MainActivity activity, int id) {
		return Pages.view(activity, 1, id).getVisibility();
	}

	@Test
	public void textForecastFillsItsFields() throws Exception {
		pages.write("NieuweJsonTekstverwachting.json",
				"[{\"kop\":\"Zonnig\",\"subkop\":\"Later bewolkt\",\"samenvatting\":\"Droog\",\"tekst\":\"Morgen\\nregen.\"}]");
		MainActivity activity = pages.start().get();
		pages.settle(0);
		assertEquals("Zonnig", text(activity, R.id.kop));
		assertEquals("Later bewolkt", text(activity, R.id.subkop));
		assertEquals("Droog", text(activity, R.id.samenvatting));
		assertEquals("Morgen\nregen.", text(activity, R.id.tekst));
		assertEquals(View.VISIBLE, shown(activity, R.id.tekstverwachting));
		assertEquals(View.GONE, shown(activity, R.id.progressiebalk));
	}

	@Test
	public void fiveDayTableIsFilledStoredAndReopened() throws Exception {
		StringBuilder json = new StringBuilder("[{\"verwachtingtekst\":\"Wisselvallig\"");
		for (int dag = 1; dag <= 5; dag++) {
			// For day 1 this appends ,"dag1":"D1" and then
			// ,"zonneschijnkans_dag1":"zonneschijnkans_dag1" and so on, one pair for each series.
			json.append(",\"dag").append(dag).append("\":\"D").append(dag).append('"');
			for (String reeks : REEKSEN) {
				json.append(",\"").append(reeks).append(dag).append("\":\"").append(reeks).append(dag).append('"');
			}
		}
		pages.write("NieuweJson5Daagse.json", json.append("}]").toString());
		MainActivity activity = pages.start().get();
		pages.settle(0);
		Pages.view(activity, 1, R.id.button1).performClick();
		// The five-day load starts only on the tap, so a second settle is needed to run it.
		pages.settle(0);
		assertEquals("D1", text(activity, R.id.daysec1));
		assertEquals("D5", text(activity, R.id.daysec5));
		assertEquals("zonneschijnkans_dag1", text(activity, R.id.zonneschijnkans_dag1));
		assertEquals("neerslaghoeveelheid_dag3", text(activity, R.id.neerslaghoeveelheid_dag3));
		assertEquals("windkracht_dag5", text(activity, R.id.windkracht_dag5));
		assertEquals("Wisselvallig", text(activity, R.id.verwachting_meerdaagse));
		assertEquals(View.VISIBLE, shown(activity, R.id.vijfdaagsetabel));
		assertEquals(View.GONE, shown(activity, R.id.tekstverwachting));
		// button1 stores 1, so the new activity below must reopen on the table.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Verwachtingklik", -1));

		MainActivity again = pages.start().get();
		pages.settle(0);
		assertEquals("windrichting_dag2", text(again, R.id.windrichting_dag2));
		assertEquals(View.VISIBLE, shown(again, R.id.vijfdaagsetabel));
	}

	@Test
	public void todayAndTomorrowLoadTheirPages() {
		MainActivity activity = pages.start().get();
		Pages.view(activity, 1, R.id.button3).performClick();
		assertEquals("http://weather.example/weer/weerimg.php?pagina=VandaagWeb", Pages.lastUrl(activity, 1));
		Pages.view(activity, 1, R.id.button4).performClick();
		assertEquals("http://weather.example/weer/weerimg.php?pagina=MorgenWeb", Pages.lastUrl(activity, 1));
		// Only the last tap counts: button4 leaves 3.
		assertEquals(3, PreferenceManager.getDefaultSharedPreferences(activity).getInt("Verwachtingklik", -1));
		// The progress bar stays shown, because onPageFinished is never called in this test.
		assertEquals(View.VISIBLE, shown(activity, R.id.progressiebalk));
	}

	@Test
	public void offlineFiveDayTableToastsT3() {
		MainActivity activity = pages.start().get();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the tap must toast t3, and the table keeps its - placeholders.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Pages.view(activity, 1, R.id.button1).performClick();
		pages.settle(0);
		assertEquals(activity.getString(R.string.t3), ShadowToast.getTextOfLatestToast());
		assertEquals("-", text(activity, R.id.daysec1));
	}

	@Test
	public void pagesTheServerLacksLeaveTheFieldsButShowTheView() {
		MainActivity activity = pages.start().get();
		pages.settle(0);
		// The empty folder makes the server answer 404, so kop stays empty, yet the forecast view
		// must still be made visible.
		assertEquals("", text(activity, R.id.kop));
		assertEquals(View.VISIBLE, shown(activity, R.id.tekstverwachting));

		Pages.view(activity, 1, R.id.button1).performClick();
		pages.settle(0);
		assertEquals("-", text(activity, R.id.daysec1));
		assertEquals(View.VISIBLE, shown(activity, R.id.vijfdaagsetabel));
	}
}
