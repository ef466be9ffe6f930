/*
 * Inflates R.layout.webpagina, keeps its progress bar and WebView container, and loads one fixed
 * weather page through DownloadFromWeb. DownloadFromWeb reads view and webviewcontainer, so it
 * must run after onCreateView has set them. It hides the container and shows the progress bar. Its
 * WebViewClient swaps them back 200 ms after each finished page. On a load error it puts a short
 * inline message in the WebView and toasts R.string.t2.
 */
package com.branonia.plus;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * Tab with the current weather: one page in a WebView, behind the progress bar until it finished.
 */
public class FragmentTab1 extends SherlockFragment {
	private View view;
	private WebView site;
	private LinearLayout progressiebalk;
	private LinearLayout webviewcontainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.webpagina, container, false);
		progressiebalk = (LinearLayout) view.findViewById(R.id.progressiebalk);
		webviewcontainer = (LinearLayout) view.findViewById(R.id.webviewcontainer);
		DownloadFromWeb("http://weather.example/weer/weerimg.php?pagina=ActueelWeb");
		return view;
	}

	public void DownloadFromWeb(String imageURL) {
		site = (WebView) view.findViewById(R.id.WebView);
		site.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE sends every load to the network, so the tab never shows a stored copy.
		site.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		site.setBackgroundColor(Color.parseColor("#0b1323"));
		webviewcontainer.setVisibility(View.GONE);
		progressiebalk.setVisibility(View.VISIBLE);
		site.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The link is loaded in this same WebView, and returning true stops the WebView
				// from also handling it.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Gives the loaded page's body the same colour string that DownloadFromWeb set as
				// the WebView background.
				view.loadUrl("javascript:(function() { document.getElementsByTagName('body')[0].style.backgroundColor = '#0b1323'; })()");
				new Handler().postDelayed(new Runnable() {
					public void run() {
						webviewcontainer.setVisibility(View.VISIBLE);
						progressiebalk.setVisibility(View.GONE);
					}
				}, 200);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				view.loadData("<html><body><font color=#ffffff size=2>&nbsp;&nbsp;&nbsp;Oeps...</font></body></html>", "text/html", "UTF-8");
				// getActivity() is null once the fragment is detached; the empty catch then drops
				// the toast instead of letting the exception escape.
				try {
					Toast.makeText(getActivity().getApplicationContext(), R.string.t2, Toast.LENGTH_LONG).show();
				} catch (Exception e) {
				}
			}
		});
		site.loadUrl(imageURL);
	}
}
