/*
 * Shows one of four web-hosted weather pages in a WebView, chosen with four buttons, above an ad
 * banner that is hidden when "gekocht" is true. Each button click bolds its own label, loads its
 * page through DownloadFromWeb and stores its index (0–3) under "Kaartenklik" in the default
 * SharedPreferences. 500 ms after onCreateView, a Timer posts DeJuisteDownloaden to the main
 * thread, which reads that index back and restores the same selection and page. DownloadFromWeb
 * keeps the WebView container hidden behind the progress bar until the page finishes loading, and
 * shows a short error page if loading fails. Every field used by the handlers is set in
 * onCreateView before any of them can run.
 */
package com.branonia.plus;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class FragmentTab3 extends SherlockFragment {

	/**
	 * Root view inflated in onCreateView; DownloadFromWeb looks up the WebView through it on each
	 * call.
	 */
	View view;
	WebView site;
	AdView adView;
	
	private LinearLayout progressiebalk;
	private TableLayout buttonbar_login;
	private LinearLayout webviewcontainer;
	SharedPreferences prefs;
	/**
	 * Shared by all four click handlers; each handler calls commit(), which writes synchronously,
	 * so a later DeJuisteDownloaden reads the newest index.
	 */
	SharedPreferences.Editor editor;
	
	/**
	 * Button n maps to stored index n-1: mButton1 is 0 (TemperatuurWeb) and mButton4 is 3
	 * (WeeralarmWeb).
	 */
	Button  mButton1, mButton2, mButton3, mButton4; // 4 knoppen
	
	@Override
	public SherlockFragmentActivity getSherlockActivity() {
		return super.getSherlockActivity();
	
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
	    super.onViewCreated(view, savedInstanceState);
	    }
	
	@SuppressWarnings("static-access")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) 
		{	
			try
			{
			   int screenLayout = this.getActivity().getApplicationContext().getResources()
					   .getConfiguration().screenLayout;
			   // Keeps only the size bits of screenLayout, so this is true only for the xlarge
			   // size class.
			   final boolean xlargescreen = (screenLayout & 
						        Configuration.SCREENLAYOUT_SIZE_MASK) ==
						        Configuration.SCREENLAYOUT_SIZE_XLARGE;
			   final String Device = Build.DEVICE;
			  	if (xlargescreen || Device.equals("GT-P6800") || Device.equals("GT-P6810") || Device.equals("grouper"))
			  	{
			  		view = inflater.inflate(R.layout.kaartenfragment3, container, false);
			  	}
			  	else
			  	{
				    view = inflater.inflate(R.layout.kaartenfragment3, container, false);
			  	}
			}
			catch(Exception e)
			{
			}
			
			// These lookups use the view inflated inside the try block above.
			progressiebalk = (LinearLayout)view.findViewById(R.id.progressiebalk);
			webviewcontainer = (LinearLayout)view.findViewById(R.id.webviewcontainer);
			buttonbar_login = (TableLayout)view.findViewById(R.id.buttonbar_login);
			
			adView = (AdView) view.findViewById(R.id.adView);
			prefs=PreferenceManager.getDefaultSharedPreferences(this.getActivity());
	   	 	editor = prefs.edit();
			// Defaults to false, so ads load unless the flag has been stored as true.
			final boolean gekocht = prefs.getBoolean("gekocht", false);
		
			if (gekocht == false)
			{
		      AdRequest adRequest = new AdRequest.Builder().build();
		      adView.loadAd(adRequest);
		    }
		    else
		    {
		    	// Hides the whole row holding the ad, not only the AdView.
		    	final RelativeLayout adrow = (RelativeLayout)view.findViewById(R.id.adrow);
		    	adrow.setVisibility(View.GONE);
		    }
			
			mButton1 = (Button)view.findViewById(R.id.button1);
			mButton2 = (Button)view.findViewById(R.id.button2);
			mButton3 = (Button)view.findViewById(R.id.button3);
			mButton4 = (Button)view.findViewById(R.id.button4);
			
		   	// Below API 11 (Honeycomb) the buttons get a transparent background, 12sp text and a
		   	// shorter fourth label.
		   	if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) 
			{
		 		mButton1.setBackgroundResource(android.R.color.transparent);
			    mButton2.setBackgroundResource(android.R.color.transparent);
			    mButton3.setBackgroundResource(android.R.color.transparent);
			    mButton4.setBackgroundResource(android.R.color.transparent);
					
			    mButton1.setTextSize(12);
			    mButton2.setTextSize(12);
			    mButton3.setTextSize(12);
			    mButton4.setTextSize(12);	    
			
			    mButton4.setText("Waarsch.");
			}
			
		   	// All four listeners follow one pattern: bold the clicked button, set every label to
		   	// white, load that button's page and store its index.
		   	mButton1.setOnClickListener(new OnClickListener() {
		        public void onClick(View v) {
		        	mButton1.setTypeface(null,android.graphics.Typeface.BOLD);
		        	mButton2.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	mButton3.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	mButton4.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	
		        	mButton1.setTextColor(Color.WHITE);
					mButton2.setTextColor(Color.WHITE);
					mButton3.setTextColor(Color.WHITE);
					mButton4.setTextColor(Color.WHITE);

		        	DownloadFromWeb("http://weerkaarten.example/weer/weerimg.php?pagina=TemperatuurWeb");
		        	editor.putInt("Kaartenklik", 0);
					editor.commit();
		        }
			});
		   	
		   	mButton2.setOnClickListener(new OnClickListener() {
		        public void onClick(View v) {
		        	mButton1.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	mButton2.setTypeface(null,android.graphics.Typeface.BOLD);
		        	mButton3.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	mButton4.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	
		        	mButton1.setTextColor(Color.WHITE);
					mButton2.setTextColor(Color.WHITE);
					mButton3.setTextColor(Color.WHITE);
					mButton4.setTextColor(Color.WHITE);

					DownloadFromWeb("http://weerkaarten.example/weer/weerimg.php?pagina=WindWeb");
		        	editor.putInt("Kaartenklik", 1);
					editor.commit();
		        }
			});
		   	
			mButton3.setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
			    	mButton1.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	mButton2.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	mButton3.setTypeface(null,android.graphics.Typeface.BOLD);
		        	mButton4.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	
		        	mButton1.setTextColor(Color.WHITE);
					mButton2.setTextColor(Color.WHITE);
					mButton3.setTextColor(Color.WHITE);
					mButton4.setTextColor(Color.WHITE);

					DownloadFromWeb("http://weerkaarten.example/weer/weerimg.php?pagina=ZichtWeb");
			    	editor.putInt("Kaartenklik", 2);
					editor.commit();
			    }
			});
			
			mButton4.setOnClickListener(new OnClickListener() {
			    public void onClick(View v) {
			    	mButton1.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	mButton2.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	mButton3.setTypeface(null,android.graphics.Typeface.NORMAL);
		        	mButton4.setTypeface(null,android.graphics.Typeface.BOLD);
		        	
		        	mButton1.setTextColor(Color.WHITE);
					mButton2.setTextColor(Color.WHITE);
					mButton3.setTextColor(Color.WHITE);
					mButton4.setTextColor(Color.WHITE);

			    	DownloadFromWeb("http://weerkaarten.example/weer/weerimg.php?pagina=WeeralarmWeb");
			    	editor.putInt("Kaartenklik", 3);
					editor.commit();
			    }
			});
		
			site = (WebView)view.findViewById(R.id.WebView);
			site.setBackgroundColor(Color.parseColor("#0b1323"));
			// Loads an empty HTML page on the dark background so the area matches the page colour
			// before the first real load.
			site.loadData("", "text/html", "UTF-8");
			
			// The Handler is created on the main thread here. TimerTask.run executes on the
			// Timer's own thread, so the view work is posted back through this Handler.
			final Handler handler = new Handler();
			Timer timer = new Timer();
			TimerTask doAsynchronousTask = new TimerTask() {       
				@Override
				public void run() {
					handler.post(new Runnable() {
						public void run() {   
							DeJuisteDownloaden();
						}                
					});
				}   
			};
			// Runs once, 500 ms after the view is built, to restore the last selection.
			timer.schedule(doAsynchronousTask, 500);
			return view;
		}
	
	/**
	 * Repeats the styling and page load of the button whose index is stored, without writing the
	 * preference again. Any value outside 0–3 matches no branch, so nothing loads. Exceptions are
	 * caught and ignored.
	 */
	public void DeJuisteDownloaden()
	{
		try
		{
			final Integer Kaartenklik;
			// Example: after mButton3 was tapped the stored value is 2, so mButton3 is bolded and
			// the ZichtWeb page loads.
			Kaartenklik = prefs.getInt("Kaartenklik",0);
			
			if(Kaartenklik == 0)
			{
				mButton1.setTypeface(null,android.graphics.Typeface.BOLD);
	        	mButton2.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	mButton3.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	mButton4.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	
	        	mButton1.setTextColor(Color.WHITE);
				mButton2.setTextColor(Color.WHITE);
				mButton3.setTextColor(Color.WHITE);
				mButton4.setTextColor(Color.WHITE);

				DownloadFromWeb("http://weerkaarten.example/weer/weerimg.php?pagina=TemperatuurWeb");

			}
			if(Kaartenklik == 1)
			{
				mButton1.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	mButton2.setTypeface(null,android.graphics.Typeface.BOLD);
	        	mButton3.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	mButton4.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	
	        	mButton1.setTextColor(Color.WHITE);
				mButton2.setTextColor(Color.WHITE);
				mButton3.setTextColor(Color.WHITE);
				mButton4.setTextColor(Color.WHITE);

				DownloadFromWeb("http://weerkaarten.example/weer/weerimg.php?pagina=WindWeb");
			}
			if(Kaartenklik == 2)
			{
				mButton1.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	mButton2.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	mButton3.setTypeface(null,android.graphics.Typeface.BOLD);
	        	mButton4.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	
	        	mButton1.setTextColor(Color.WHITE);
				mButton2.setTextColor(Color.WHITE);
				mButton3.setTextColor(Color.WHITE);
				mButton4.setTextColor(Color.WHITE);

				DownloadFromWeb("http://weerkaarten.example/weer/weerimg.php?pagina=ZichtWeb");
			}
			if(Kaartenklik == 3)
			{
				mButton1.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	mButton2.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	mButton3.setTypeface(null,android.graphics.Typeface.NORMAL);
	        	mButton4.setTypeface(null,android.graphics.Typeface.BOLD);
	        	
	        	mButton1.setTextColor(Color.WHITE);
				mButton2.setTextColor(Color.WHITE);
				mButton3.setTextColor(Color.WHITE);
				mButton4.setTextColor(Color.WHITE);

				DownloadFromWeb("http://weerkaarten.example/weer/weerimg.php?pagina=WeeralarmWeb");
			}
		}
		catch(Exception e)
		{
		}}
	

/**
 * Sets up the WebView again on every call and turns off caching (clearCache plus LOAD_NO_CACHE),
 * so each button press fetches the page fresh from the server.
 */
public void DownloadFromWeb(String imageURL)
	{
	    site = (WebView)view.findViewById(R.id.WebView);
		site.setWebViewClient(new WebViewClient());
		site.getSettings().setJavaScriptEnabled(true);
		site.setVerticalScrollBarEnabled(false);
		site.clearCache(true);
		site.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		site.setHorizontalScrollBarEnabled(false);
		site.setBackgroundColor(Color.parseColor("#0b1323"));
		// Overview mode, wide viewport and FAR zoom together scale the page to fit the view width.
		site.getSettings().setLoadWithOverviewMode(true);
		site.getSettings().setUseWideViewPort(true);
		site.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
			
		// The container stays hidden and the progress bar stays visible until onPageFinished swaps
		// them back.
		webviewcontainer.setVisibility(View.GONE);
		progressiebalk.setVisibility(View.VISIBLE);
		
		// Replaces the plain WebViewClient set a few lines above; this client is the one that
		// handles the loads that follow.
		site.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Returning true after loading the URL here keeps followed links inside this
				// WebView instead of passing them to another app.
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url)
			{
		        // Injected script gives the page body the same colour as the WebView background,
		        // so no light margins show around the image.
		        view.loadUrl("javascript:(function() { document.getElementsByTagName('body')[0].style.backgroundColor = '#0b1323'; })()");
		        
				Handler h = new Handler();
				// Waits 200 ms before revealing the container and hiding the progress bar.
				h.postDelayed(new Runnable()
				{
					public void run()
					{
							webviewcontainer.setVisibility(View.VISIBLE);
							progressiebalk.setVisibility(View.GONE);
					}
				}, 200);
			}
			@Override
			  public void onReceivedError(WebView view, int errorCode, String description, 
			        String failingUrl) {
			    super.onReceivedError(view, errorCode, description, failingUrl);
			    // Replaces the failed content with a short white message on the dark background.
			    view.loadData("<html><body><font color=#ffffff size=2>&nbsp;&nbsp;&nbsp;Oeps...</font></body></html>", "text/html", "UTF-8");
			    try
			    {
			    	// getActivity() returns null once the fragment is detached, so the toast is
			    	// wrapped in try and any failure is ignored.
			    	Toast.makeText(getActivity().getApplicationContext(), R.string.t2,Toast.LENGTH_LONG).show();
			    }
		    	catch(Exception e)
		    	{
		    	}
			  }
			});
		site.loadUrl(imageURL);
		}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	        // Marks the fragment as visible to the user each time its state is saved.
	        setUserVisibleHint(true);
	}

}
