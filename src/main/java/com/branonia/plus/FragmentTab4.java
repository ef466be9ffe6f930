/*
 * Shows one of two remote pages in a WebView, picked with two buttons, and remembers the pick in
 * the default shared preferences under "Pluimenklik" (0 or 1). onCreateView inflates the layout,
 * wires both buttons, then reads the stored pick and loads the matching page through
 * DownloadFromWeb. DownloadFromWeb sets up the WebView with caching off and hides the container
 * behind the progress layout. Its WebViewClient swaps them back 200 ms after the page finishes, or
 * shows a short fallback page and a toast on error. The view field must already be set by
 * onCreateView before DownloadFromWeb runs, because that method looks up the WebView inside it.
 */
package com.branonia.plus;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebSettings.ZoomDensity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

public class FragmentTab4 extends SherlockFragment{
	private View view ;
	private WebView site;
	
	private LinearLayout progressiebalk;
	private LinearLayout webviewcontainer;
	Button mButton1;
	Button mButton2;

	 SharedPreferences prefs;
	 SharedPreferences.Editor  editor;

	@Override
	public SherlockFragmentActivity getSherlockActivity() {
		return super.getSherlockActivity();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);


    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try{

			// Masks the size bits out of screenLayout and compares them with the extra-large
			// constant; both branches of the test below inflate pluimenfragment4.
			boolean mIsLargeLayout = (getActivity().getApplicationContext().getResources().getConfiguration().screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_XLARGE;
			String device = android.os.Build.DEVICE;

			if (mIsLargeLayout || device.equals("GT-P6800") || device.equals("GT-P6810") || device.equals("grouper") ){
				view = inflater.inflate(R.layout.pluimenfragment4, container, false);
			} 
			else{
				view = inflater.inflate(R.layout.pluimenfragment4, container, false);				
			}
		    }catch (Exception e){}
	progressiebalk = (LinearLayout) view.findViewById(R.id.progressiebalk);
	webviewcontainer = (LinearLayout) view.findViewById(R.id.webviewcontainer);

		 mButton1 = (Button) view.findViewById(R.id.button1);
		 mButton2 = (Button) view.findViewById(R.id.button2);

		 // Below API 11 the buttons get a transparent background and 12sp text.
		 if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		 {
			 mButton1.setBackgroundResource(android.R.color.transparent);
			 mButton2.setBackgroundResource(android.R.color.transparent);
			 mButton1.setTextSize(12);
			 mButton2.setTextSize(12);
		 }

         // The click listeners below share these fields and commit through the editor on every
         // press.
         prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());			
         editor = prefs.edit();

		// Webview bestanden
				
		
		site = (WebView) view.findViewById(R.id.WebView);
		site.setBackgroundColor(Color.parseColor("#0b1323"));
		// An empty HTML document shows a blank page in the background color until the first real
		// load.
		site.loadData("", "text/html", "UTF-8");
		mButton1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				 // Bold marks the selected button; both keep white text.
				 mButton1.setTypeface(null,Typeface.BOLD);
				 mButton2.setTypeface(null,Typeface.NORMAL); 
				 mButton1.setTextColor(Color.WHITE); 
				 mButton2.setTextColor(Color.WHITE); 
				 DownloadFromWeb("http://weather.example/weer/weerimg.php?pagina=Pluimen");
         		// Storing 0 makes the next onCreateView reopen this page.
         		editor.putInt("Pluimenklik", 0);
        		editor.commit();
	
			}
		});	
		mButton2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 mButton1.setTypeface(null,Typeface.NORMAL);
				 mButton2.setTypeface(null,Typeface.BOLD); 
				 mButton1.setTextColor(Color.WHITE); 
				 mButton2.setTextColor(Color.WHITE); 
				 DownloadFromWeb("http://weather.example/weer/weerimg.php?pagina=EnsembleWindPrecTemp");
         		// Storing 1 makes the next onCreateView reopen the second page.
         		editor.putInt("Pluimenklik", 1);
        		editor.commit();
			}
		});	
        // Defaults to 0 when nothing is stored, so the first page loads on first launch; any value
        // other than 0 or 1 would load nothing and bold neither button.
        Integer Pluimenklik = prefs.getInt("Pluimenklik", 0);
		if (Pluimenklik == 0)
		{ 
			 mButton1.setTypeface(null,Typeface.BOLD);
			 mButton2.setTypeface(null,Typeface.NORMAL); 
			 mButton1.setTextColor(Color.WHITE); 
			 mButton2.setTextColor(Color.WHITE); 
			DownloadFromWeb("http://weather.example/weer/weerimg.php?pagina=Pluimen");
		}
		if	(Pluimenklik == 1)
		{
			 mButton1.setTypeface(null,Typeface.NORMAL);
			 mButton2.setTypeface(null,Typeface.BOLD); 
			 mButton1.setTextColor(Color.WHITE); 
			 mButton2.setTextColor(Color.WHITE); 
			DownloadFromWeb("http://weather.example/weer/weerimg.php?pagina=EnsembleWindPrecTemp");
		}
		return view;
	}
	
	
	  public void DownloadFromWeb(String imageURL) {
		  
		  // The WebView is looked up again from view on each call, so this works for either button
		  // or the initial load.
		  site = (WebView) view.findViewById(R.id.WebView);
		  // This plain client is replaced by the custom one below before the URL loads.
		  site.setWebViewClient(new WebViewClient());
		  site.getSettings().setJavaScriptEnabled(true);
		  site.setVerticalScrollBarEnabled(false);
		  // Clearing the cache and using LOAD_NO_CACHE makes each press fetch the page again.
		  site.clearCache(true);
		  site.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		  site.setHorizontalScrollBarEnabled(false);
		  site.setBackgroundColor(Color.parseColor("#0b1323"));
	      site.getSettings().setLoadWithOverviewMode(true);
	      site.getSettings().setUseWideViewPort(true);
	      site.getSettings().setDefaultZoom(ZoomDensity.FAR);
		  
	      // The container stays hidden and the progress layout shows until the delayed task in
	      // onPageFinished reverses them.
	      webviewcontainer.setVisibility(View.GONE);
	      progressiebalk.setVisibility(View.VISIBLE);
		  /* WebViewClient */
		    site.setWebViewClient(new WebViewClient(){
		        @Override
		        public boolean shouldOverrideUrlLoading(WebView view, String url){
		            // Loading the link here and returning true keeps every followed link inside
		            // this WebView.
		            view.loadUrl(url);
		            return true;
		        }
		        
		        @Override
		        public void onPageFinished( WebView view, String url )
		        {
		            // Uses the JavaScript enabled above to paint the page body the same color as
		            // the WebView.
		            view.loadUrl("javascript:(function() { document.getElementsByTagName('body')[0].style.backgroundColor = '#0b1323'; })()");
	            // onPageFinished runs on the UI thread, so this Handler posts to that thread's
	            // looper; the 200 ms delay gives the page time to draw before it is shown.
	            Handler h = new Handler();
                h.postDelayed(new Runnable() {
        			
        			@Override
        			public void run() {
        				webviewcontainer.setVisibility(View.VISIBLE);
        		 	      progressiebalk.setVisibility(View.GONE);
	                	
        			}
        		} , 200);
 

		        } 
		        @Override
		        public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
		             super.onReceivedError(view, errorCode, description, failingUrl);
		             // Replaces the failed page with a short message in white text.
		             view.loadData("<html><body><font color=#ffffff size=2>&nbsp;&nbsp;&nbsp;Oeps...</font></body></html>", "text/html", "UTF-8");
		         	try{
		         		// getActivity() returns null once the fragment is detached; the catch
		         		// keeps that from escaping the error callback.
		         		Toast.makeText(getActivity().getApplicationContext(), R.string.t2, Toast.LENGTH_LONG).show();
		     			}catch(Exception e){}
		         	}  
		         
		    });
		    site.loadUrl(imageURL);
		    
		}
@Override
	  public void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	     // Marks the fragment as visible to the user each time its state is saved.
	     setUserVisibleHint(true);}

}
