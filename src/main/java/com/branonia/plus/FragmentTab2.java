/*
 * Shows one of four views of remote content in a fragment, picked with four buttons: a five-column
 * table and a text block, both filled from JSON fetched on background AsyncTasks, and two web
 * pages loaded into one WebView. Each button handler restyles the buttons, starts its load and
 * stores its choice as Verwachtingklik in the default SharedPreferences, and onCreateView reads
 * that value back to reopen the same view. Every load first shows progressiebalk and hides the
 * panels it replaces. The main-thread callback that reveals the result then checks Verwachtingklik
 * and leaves the panels alone when another view has been picked since, so only the latest choice
 * is shown.
 */
package com.branonia.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the views found in onCreateView; the load methods and their callbacks all read these
 * fields, so the fields must be set before any button is wired or any load starts.
 */
public class FragmentTab2 extends SherlockFragment  {
	/**
	 * Set only in read5DaagseAsync; see the note there.
	 */
	private boolean blnNetworkAccess=false;
	/**
	 * Fetched by readTekstverwachtingAsync; the first element of the JSON array it returns must
	 * hold kop, subkop, samenvatting and tekst.
	 */
	String tekst_URLverwachting="http://weather.example/weer/weerimg.php?pagina=NieuweJsonTekstverwachting";
	/**
	 * Fetched by read5DaagseAsync; the first element of the returned JSON array must carry every
	 * key that UpdateJSON5Daagse reads.
	 */
	String Vijfdaagse_URLverwachting="http://weather.example/weer/weerimg.php?pagina=NieuweJson5Daagse";
	/**
	 * prefs and editor are kept for the fragment's life: the click handlers write Verwachtingklik
	 * through editor, and the load callbacks read it back through prefs.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
    private WebView site;
	/**
	 * button1 to button4 store Verwachtingklik values 1, 0, 2 and 3; whichever button was chosen
	 * last is drawn bold and the other three normal.
	 */
	Button mButton1, mButton2, mButton3,mButton4;
    private ScrollView eerstescrollview;
    private ScrollView tekstverwachting;
    /**
     * Visible while any load runs; hidden again by the callback that reveals the result.
     */
    private LinearLayout progressiebalk;
    private LinearLayout vijfdaagsetabel;
    private LinearLayout webviewcontainer;
	private ConnectivityManager connMgr;
	/**
	 * connMgr and network_info are written by read5DaagseAsync on its worker thread.
	 */
	private NetworkInfo network_info;
	/**
	 * Root view inflated in onCreateView; every findViewById below, including those in callbacks,
	 * searches within it.
	 */
	private View myFragmentView;

    public SherlockFragmentActivity getSherlockActivity() {
        return super.getSherlockActivity();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       }

	/**
	 * Inflates the layout, looks up panels and buttons, and wires the four click handlers. From
	 * the stored Verwachtingklik it then restyles the buttons and starts the same load the
	 * matching button would, without writing the value back.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		try {
		// Masks out the size bits of screenLayout.
		int screenSize = getActivity().getApplicationContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		boolean tablet;
		if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {tablet=true;} else {tablet=false;}
		String device = Build.DEVICE;
		if (tablet || device.equals("GT-P6800") || device.equals("GT-P6810")  || device.equals("grouper"))  {
				myFragmentView = inflater.inflate(R.layout.verwachtingfragment, container, false);
		 }	 
		 	else {
		 		myFragmentView = inflater.inflate(R.layout.verwachtingfragment, container, false);
		 }
		 } catch (Exception e) {}
			progressiebalk = (LinearLayout)  myFragmentView.findViewById(R.id.progressiebalk);
			vijfdaagsetabel = (LinearLayout)  myFragmentView.findViewById(R.id.vijfdaagsetabel);
			tekstverwachting = (ScrollView)  myFragmentView.findViewById(R.id.tekstverwachting);
			eerstescrollview = (ScrollView)  myFragmentView.findViewById(R.id.eerstescrollview);
			webviewcontainer= (LinearLayout)  myFragmentView.findViewById(R.id.webviewcontainer);
			// prefs and editor must exist before the handlers below can run, since each handler
			// commits through editor.
			prefs = PreferenceManager.getDefaultSharedPreferences(getActivity()); 
			editor = prefs.edit();
		    mButton1 = (Button) myFragmentView.findViewById(R.id.button1);
		    mButton2 = (Button) myFragmentView.findViewById(R.id.button2);
		    mButton3 = (Button) myFragmentView.findViewById(R.id.button3);
		    mButton4 = (Button) myFragmentView.findViewById(R.id.button4);
		    // Below Honeycomb (API 11) the buttons get a transparent background and 12 sp text
		    // (setTextSize(float) takes sp), and button2 gets a shorter label.
		    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
		    	mButton1.setBackgroundResource(android.R.color.transparent);	    
		    	mButton2.setBackgroundResource(android.R.color.transparent);	    
		    	mButton3.setBackgroundResource(android.R.color.transparent);	    
		    	mButton4.setBackgroundResource(android.R.color.transparent);
		    	mButton1.setTextSize(12.0f); 
		    	mButton2.setTextSize(12.0f); 
		    	mButton3.setTextSize(12.0f); 
		    	mButton4.setTextSize(12.0f); 
					mButton2.setText("Uitgebr.");		    	
		    } 
		  // Each handler restyles, starts its load, then commits the choice. The commit still
		  // lands before any result arrives, because onPostExecute and the WebView callbacks run
		  // later on this same main thread. They therefore see the new value.
		  mButton1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View source) {
					mButton1.setTypeface(null, Typeface.BOLD);
					mButton2.setTypeface(null, Typeface.NORMAL);
					mButton3.setTypeface(null, Typeface.NORMAL);
					mButton4.setTypeface(null, Typeface.NORMAL);
					mButton1.setTextColor(Color.WHITE);
					mButton2.setTextColor(Color.WHITE);
					mButton3.setTextColor(Color.WHITE);
					mButton4.setTextColor(Color.WHITE);
					Download5Daagse();
					editor.putInt("Verwachtingklik", 1);
					editor.commit();
				}
			});        
		  mButton2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View source) {
				mButton1.setTypeface(null, Typeface.NORMAL);
				mButton2.setTypeface(null, Typeface.BOLD);
				mButton3.setTypeface(null, Typeface.NORMAL);
				mButton4.setTypeface(null, Typeface.NORMAL);
				mButton1.setTextColor(Color.WHITE);
				mButton2.setTextColor(Color.WHITE);
				mButton3.setTextColor(Color.WHITE);
				mButton4.setTextColor(Color.WHITE);
				// The text view stores 0, which is also the default read when nothing has been
				// stored yet.
				UpdateJSONverwachting();
				editor.putInt("Verwachtingklik", 0);
				editor.commit();
			}
			});    
		  mButton3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View source) {
				mButton1.setTypeface(null, Typeface.NORMAL);
				mButton2.setTypeface(null, Typeface.NORMAL);
				mButton3.setTypeface(null, Typeface.BOLD);
				mButton4.setTypeface(null, Typeface.NORMAL);
				mButton1.setTextColor(Color.WHITE);
				mButton2.setTextColor(Color.WHITE);
				mButton3.setTextColor(Color.WHITE);
				mButton4.setTextColor(Color.WHITE);
				// Buttons 3 and 4 share one WebView and differ only in the page they load and the
				// value they store.
				DownloadFromWeb("http://weather.example/weer/weerimg.php?pagina=VandaagWeb");
				editor.putInt("Verwachtingklik", 2);
				editor.commit();
			}});
		  mButton4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View source) {
					mButton1.setTypeface(null, Typeface.NORMAL);
					mButton2.setTypeface(null, Typeface.NORMAL);
					mButton3.setTypeface(null, Typeface.NORMAL);
					mButton4.setTypeface(null, Typeface.BOLD);
					mButton1.setTextColor(Color.WHITE);
					mButton2.setTextColor(Color.WHITE);
					mButton3.setTextColor(Color.WHITE);
					mButton4.setTextColor(Color.WHITE);
					DownloadFromWeb("http://weather.example/weer/weerimg.php?pagina=MorgenWeb");
					editor.putInt("Verwachtingklik", 3);
					editor.commit();
			}});
		    // With no stored value the default 0 opens the text view. A value outside 0 to 3
		    // matches no branch below, so nothing is loaded and no button is made bold.
		    Integer Verwachtingklik=prefs.getInt("Verwachtingklik", 0);
		   	if (Verwachtingklik==0) {
		    	mButton1.setTypeface(null, Typeface.NORMAL);
		    	mButton2.setTypeface(null, Typeface.BOLD);
		    	mButton3.setTypeface(null, Typeface.NORMAL);
		    	mButton4.setTypeface(null, Typeface.NORMAL);
		    	mButton1.setTextColor(Color.WHITE);
		    	mButton2.setTextColor(Color.WHITE);
		    	mButton3.setTextColor(Color.WHITE);
		    	mButton4.setTextColor(Color.WHITE);
		    	UpdateJSONverwachting();
		   	}
		    if (Verwachtingklik==1) {
				mButton1.setTypeface(null, Typeface.BOLD);
				mButton2.setTypeface(null, Typeface.NORMAL);
				mButton3.setTypeface(null, Typeface.NORMAL);
				mButton4.setTypeface(null, Typeface.NORMAL);
				mButton1.setTextColor(Color.WHITE);
				mButton2.setTextColor(Color.WHITE);
				mButton3.setTextColor(Color.WHITE);
				mButton4.setTextColor(Color.WHITE);
				Download5Daagse();
		    }
		    if (Verwachtingklik==2) {
				mButton1.setTypeface(null, Typeface.NORMAL);
				mButton2.setTypeface(null, Typeface.NORMAL);
				mButton3.setTypeface(null, Typeface.BOLD);
				mButton4.setTypeface(null, Typeface.NORMAL);
				mButton1.setTextColor(Color.WHITE);
				mButton2.setTextColor(Color.WHITE);
				mButton3.setTextColor(Color.WHITE);
				mButton4.setTextColor(Color.WHITE);
				DownloadFromWeb("http://weather.example/weer/weerimg.php?pagina=VandaagWeb");
		    }
		    if (Verwachtingklik==3) {
				mButton1.setTypeface(null, Typeface.NORMAL);
				mButton2.setTypeface(null, Typeface.NORMAL);
				mButton3.setTypeface(null, Typeface.NORMAL);
				mButton4.setTypeface(null, Typeface.BOLD);
				mButton1.setTextColor(Color.WHITE);
				mButton2.setTextColor(Color.WHITE);
				mButton3.setTextColor(Color.WHITE);
				mButton4.setTextColor(Color.WHITE);
				DownloadFromWeb("http://weather.example/weer/weerimg.php?pagina=MorgenWeb");
		    }
 	return myFragmentView;
	}
	/**
	 * Loads the given page into the WebView with caching off and hides every panel while it loads.
	 * Once the page has finished it shows webviewcontainer, provided a web view (Verwachtingklik 2
	 * or 3) is still the current choice.
	 */
	public void DownloadFromWeb(String imageURL){
		site = (WebView)  myFragmentView.findViewById(R.id.WebView);
		site.setWebViewClient(new WebViewClient());
		site.getSettings().setJavaScriptEnabled(true);
		site.setVerticalScrollBarEnabled(false);
		// Clearing the cache together with LOAD_NO_CACHE makes each call fetch the page from the
		// network again.
		site.clearCache(true);
		site.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);  
		site.setHorizontalScrollBarEnabled(false);
		// Same color as the one injected into the page body after loading, so the WebView
		// background and the page match.
		site.setBackgroundColor(Color.parseColor("#0b1323"));
		site.getSettings().setLoadWithOverviewMode(true);
		site.getSettings().setUseWideViewPort(true);
		site.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
		webviewcontainer.setVisibility(View.GONE);
		eerstescrollview.setVisibility(View.GONE);
		progressiebalk.setVisibility(View.VISIBLE);
		vijfdaagsetabel.setVisibility(View.GONE);
		tekstverwachting.setVisibility(View.GONE);
		
	    // This client replaces the plain one set above and is the one in effect for the load
	    // below.
	    site.setWebViewClient(new WebViewClient()
	    {
	        // Loading the link here and returning true keeps followed links inside this WebView
	        // instead of handing them to another app.
	        public boolean shouldOverrideUrlLoading(WebView view, String url) 
	        {   view.loadUrl(url);
	            return true;
	        }
	        public void onPageFinished(WebView view, String url) {
	        	   // Runs a script in the loaded page that sets its body background to the same
	        	   // dark color; this needs the JavaScript setting enabled above.
	        	   view.loadUrl("javascript:(function() { document.getElementsByTagName('body')[0].style.backgroundColor = '#0b1323'; })()");
	    	    // Created on the main thread inside a WebView callback, so the delayed reveal also
	    	    // runs on the main thread.
	    	    Handler h = new Handler();	    	     
	    	h.postDelayed(new Runnable() { public void run()  	     
		    {
		    // A value of 0 or 1 means the table or the text was picked while the page loaded, so
		    // the panels are left alone. Values 2 and 3 both pass, since both web views use this
		    // container.
		    if (prefs.getInt("Verwachtingklik", 0) < 2) return;
		    progressiebalk.setVisibility(View.GONE); eerstescrollview.setVisibility(View.GONE);vijfdaagsetabel.setVisibility(View.GONE);tekstverwachting.setVisibility(View.GONE);webviewcontainer.setVisibility(View.VISIBLE); }}, 200);
	         }
	        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
	            super.onReceivedError(view, errorCode, description, failingUrl);
	    	    // Replaces the failed page with a short white message. That page goes through
	    	    // onPageFinished like any other, so the delayed reveal still shows it.
	    	    view.loadData("<html><body><font color=#ffffff size=2>&nbsp;&nbsp;&nbsp;Oeps...</font></body></html>", "text/html", "UTF-8");
	   	    	try {
	   	    	    // getActivity() returns null once the fragment is detached; the catch keeps
	   	    	    // the toast from crashing the callback.
	   	    	    Toast.makeText(getActivity().getApplicationContext(),R.string.t2, Toast.LENGTH_LONG).show();
	   	          } catch (Exception e) {}		    }
	    });
	    site.loadUrl(imageURL);      
	}
	    /**
	     * Opens a GET connection and returns its body stream only on HTTP 200. Any other status,
	     * and any exception while connecting, yields null rather than an exception, so callers
	     * must handle a null stream.
	     */
	    private InputStream OpenHttpConnection(String strURL) throws IOException{
		        InputStream inputStream = null;
		        int responseCode = -1;
		        try{
			            URL url = new URL(strURL);
			            URLConnection conn = url.openConnection();	             
			            HttpURLConnection httpConn = (HttpURLConnection)conn;
			            httpConn.setRequestMethod("GET");
			            httpConn.connect();	             
			            responseCode = httpConn.getResponseCode();	             
			                if (responseCode == HttpURLConnection.HTTP_OK){
				                inputStream = httpConn.getInputStream();}}
		            catch (Exception ex){}
		        return inputStream;
		    }
  
	    /**
	     * Shows the progress bar, hides every content panel and starts a table load.
	     */
	    private void Download5Daagse() {
	    	progressiebalk.setVisibility(View.VISIBLE);
	    	eerstescrollview.setVisibility(View.GONE);
	    	vijfdaagsetabel.setVisibility(View.GONE);
	    	tekstverwachting.setVisibility(View.GONE);
	    	webviewcontainer.setVisibility(View.GONE);
	    	// Each call starts a new task and earlier ones are not cancelled. When taps overlap,
	    	// only a task for the view chosen last (Verwachtingklik) changes the views.
	    	new read5DaagseAsync().execute(Vijfdaagse_URLverwachting);  
		}


	    /**
	     * Fetches the table JSON on a worker thread and passes the raw text, or an empty or
	     * fallback string on failure, to onPostExecute on the main thread.
	     */
	    private class read5DaagseAsync extends AsyncTask <String, Void, String> { 		
		     @Override
		    	  protected String doInBackground(String... urls) {	
		    	    // Reads up to 1000 chars per call: a 2500-char body arrives as reads of 1000,
		    	    // 1000 and 500, then read returns -1 and the loop stops.
		    	    int BUFFER_SIZE = 1000;
		    	    String output = "";
		    	    InputStream in;
		    	    try {
		    	        in = OpenHttpConnection(urls[0]);
		    	    } catch (IOException e1) {
		    	        return output;
		    	    }
		    	    try {
		    	        // getActivity() can be null if the fragment was detached while this task
		    	        // ran; the catch swallows that.
		    	        connMgr = (ConnectivityManager) getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		    	        network_info = connMgr.getActiveNetworkInfo();
		    	    } catch (Exception e ) {}
		    	        	
		    	    // blnNetworkAccess follows the connection state seen by this run.
		    	    blnNetworkAccess = network_info != null && network_info.isConnected();
		    	    // With no connected network the stream, if any, is not read. output stays
		    	    // empty, which onPostExecute cannot parse as JSON.
		    	    if (blnNetworkAccess==false) {	    	         	    	        
		    	        // This runs on a worker thread without a Looper, where no toast can be made.
		    	        new Handler(Looper.getMainLooper()).post(new Runnable() { public void run() {
		    	        try {
		    	            Toast.makeText(getActivity().getApplicationContext(),R.string.t3, Toast.LENGTH_SHORT).show();
		    	        } catch (Exception e) {}
		    	        }});
		    	        output = "";
		    	    } else {
		    	        try {
		    	            // A null stream from OpenHttpConnection makes this constructor throw
		    	            // NullPointerException, which jumps to the outer catch.
		    	            InputStreamReader isr = new InputStreamReader(in);
		    	            output = "";
		    	            int charRead;
		    	            char[] inputBuffer = new char[BUFFER_SIZE];         
		    	            try {
    	        	        // Ends on -1 at end of stream; with a 1000-char buffer, read blocks
    	        	        // until at least one char arrives and never returns 0.
    	        	        while ((charRead = isr.read(inputBuffer))>0 )  {                    
		    	                    //---convert the chars to a String---
		    	                    String readString = 
		    	                    	String.copyValueOf(inputBuffer, 0, charRead);                    
		    	                    output += readString;
		    	                    inputBuffer = new char[BUFFER_SIZE];
		    	                }
		    	                in.close();
		    	                // Success path: the stream is closed here and the full body
		    	                // returned.
		    	                return output;
		    	            } catch (IOException e) {
		    	                // A read failure drops what was read so far; an empty string is
		    	                // returned after the close below.
		    	                output = "";
		    	            }
		    	        } catch (Exception e) {
		    	            // also reached when no stream could be opened
		    	            output = "Geen tekst beschikbaar (Internetverbinding?)";
		    	        }
		    	    }
		    	    // Only a full read closes the stream above; every other path closes it here.
		    	    if (in != null) {
		    	        try { in.close(); } catch (IOException e) {}
		    	    }
		    	    return output;
		    	  }
		    	 
		    	  /**
		    	   * Runs on the main thread after doInBackground and, when it passes the check,
		    	   * shows the table and its scroll view before filling them. An empty or fallback
		    	   * string makes the JSON parse fail, so the table is shown with whatever text it
		    	   * held before.
		    	   */
		    	  protected void onPostExecute(String result) {	    		  
		        	// A task overtaken by a tap on another view leaves the views alone.
		        	if (prefs.getInt("Verwachtingklik", 0) != 1) return;
		        	progressiebalk.setVisibility(View.GONE);
		        	vijfdaagsetabel.setVisibility(View.VISIBLE);
		        	eerstescrollview.setVisibility(View.VISIBLE);
		        	UpdateJSON5Daagse(result);
		    	  }
		    }
   
	    /**
	     * Parses the text as a JSON array and copies string fields of its first object into the
	     * table's text views. A parse failure, an empty array or a missing key throws
	     * JSONException, which the catch logs. Fields set before the failing key keep their new
	     * text; the rest keep their old text.
	     */
	    private void UpdateJSON5Daagse(String readWetterFeed) {
			try {
				JSONArray jsonArray = new JSONArray(readWetterFeed);
				  Log.i(FragmentTab2.class.getName(),"Number of entries " + jsonArray.length());
				  // Runs exactly once, with i1 = 0; any further array elements are ignored.
				  for (int i1=0; i1<1; i1++) {
					  JSONObject jsonObject = jsonArray.getJSONObject(i1);
					    
		        	// Each field follows one pattern: find the view by id, read the key, set the
		        	// text. Keys dag1 to dag5 feed views daysec1 to daysec5.
		        	TextView listdaysec1=  (TextView) myFragmentView.findViewById(R.id.daysec1);
		        	String daysec1= jsonObject.getString("dag1");
		        	listdaysec1.setText(daysec1);

		         	TextView listdaysec2=  (TextView) myFragmentView.findViewById(R.id.daysec2);
		        	String daysec2= jsonObject.getString("dag2");
		        	listdaysec2.setText(daysec2);

		         	TextView listdaysec3=  (TextView) myFragmentView.findViewById(R.id.daysec3);
		        	String daysec3= jsonObject.getString("dag3");
		        	listdaysec3.setText(daysec3);

		         	TextView listdaysec4=  (TextView) myFragmentView.findViewById(R.id.daysec4);
		        	String daysec4= jsonObject.getString("dag4");
		        	listdaysec4.setText(daysec4);

		         	TextView listdaysec5=  (TextView) myFragmentView.findViewById(R.id.daysec5);
		        	String daysec5= jsonObject.getString("dag5");
		        	listdaysec5.setText(daysec5);
		        	

		        	// From here each key matches its view id, in groups of five with suffixes dag1
		        	// to dag5.
		        	TextView listzonneschijnkans_dag1=  (TextView) myFragmentView.findViewById(R.id.zonneschijnkans_dag1);
		        	String zonneschijnkans_dag1= jsonObject.getString("zonneschijnkans_dag1");
		        	listzonneschijnkans_dag1.setText(zonneschijnkans_dag1);

		        	TextView listzonneschijnkans_dag2=  (TextView) myFragmentView.findViewById(R.id.zonneschijnkans_dag2);
		        	String zonneschijnkans_dag2= jsonObject.getString("zonneschijnkans_dag2");
		        	listzonneschijnkans_dag2.setText(zonneschijnkans_dag2);

		        	TextView listzonneschijnkans_dag3=  (TextView) myFragmentView.findViewById(R.id.zonneschijnkans_dag3);
		        	String zonneschijnkans_dag3= jsonObject.getString("zonneschijnkans_dag3");
		        	listzonneschijnkans_dag3.setText(zonneschijnkans_dag3);

		        	TextView listzonneschijnkans_dag4=  (TextView) myFragmentView.findViewById(R.id.zonneschijnkans_dag4);
		        	String zonneschijnkans_dag4= jsonObject.getString("zonneschijnkans_dag4");
		        	listzonneschijnkans_dag4.setText(zonneschijnkans_dag4);

		        	TextView listzonneschijnkans_dag5=  (TextView) myFragmentView.findViewById(R.id.zonneschijnkans_dag5);
		        	String zonneschijnkans_dag5= jsonObject.getString("zonneschijnkans_dag5");
		        	listzonneschijnkans_dag5.setText(zonneschijnkans_dag5);
		        	

		        	TextView listneerslagkans_dag1=  (TextView) myFragmentView.findViewById(R.id.neerslagkans_dag1);
		        	String neerslagkans_dag1= jsonObject.getString("neerslagkans_dag1");
		        	listneerslagkans_dag1.setText(neerslagkans_dag1);

		        	TextView listneerslagkans_dag2=  (TextView) myFragmentView.findViewById(R.id.neerslagkans_dag2);
		        	String neerslagkans_dag2= jsonObject.getString("neerslagkans_dag2");
		        	listneerslagkans_dag2.setText(neerslagkans_dag2);

		        	TextView listneerslagkans_dag3=  (TextView) myFragmentView.findViewById(R.id.neerslagkans_dag3);
		        	String neerslagkans_dag3= jsonObject.getString("neerslagkans_dag3");
		        	listneerslagkans_dag3.setText(neerslagkans_dag3);

		        	TextView listneerslagkans_dag4=  (TextView) myFragmentView.findViewById(R.id.neerslagkans_dag4);
		        	String neerslagkans_dag4= jsonObject.getString("neerslagkans_dag4");
		        	listneerslagkans_dag4.setText(neerslagkans_dag4);
	  
		        	TextView listneerslagkans_dag5=  (TextView) myFragmentView.findViewById(R.id.neerslagkans_dag5);
		        	String neerslagkans_dag5= jsonObject.getString("neerslagkans_dag5");
		        	listneerslagkans_dag5.setText(neerslagkans_dag5);
	 		            
		        	TextView listneerslaghoeveelheid_dag1=  (TextView) myFragmentView.findViewById(R.id.neerslaghoeveelheid_dag1);
		        	String neerslaghoeveelheid_dag1= jsonObject.getString("neerslaghoeveelheid_dag1");
		        	listneerslaghoeveelheid_dag1.setText(neerslaghoeveelheid_dag1);
	    
		        	TextView listneerslaghoeveelheid_dag2=  (TextView) myFragmentView.findViewById(R.id.neerslaghoeveelheid_dag2);
		        	String neerslaghoeveelheid_dag2= jsonObject.getString("neerslaghoeveelheid_dag2");
		        	listneerslaghoeveelheid_dag2.setText(neerslaghoeveelheid_dag2);
	    
		        	TextView listneerslaghoeveelheid_dag3=  (TextView) myFragmentView.findViewById(R.id.neerslaghoeveelheid_dag3);
		        	String neerslaghoeveelheid_dag3= jsonObject.getString("neerslaghoeveelheid_dag3");
		        	listneerslaghoeveelheid_dag3.setText(neerslaghoeveelheid_dag3);
	    
		        	TextView listneerslaghoeveelheid_dag4=  (TextView) myFragmentView.findViewById(R.id.neerslaghoeveelheid_dag4);
		        	String neerslaghoeveelheid_dag4= jsonObject.getString("neerslaghoeveelheid_dag4");
		        	listneerslaghoeveelheid_dag4.setText(neerslaghoeveelheid_dag4);
	    
		        	TextView listneerslaghoeveelheid_dag5=  (TextView) myFragmentView.findViewById(R.id.neerslaghoeveelheid_dag5);
		        	String neerslaghoeveelheid_dag5= jsonObject.getString("neerslaghoeveelheid_dag5");
		        	listneerslaghoeveelheid_dag5.setText(neerslaghoeveelheid_dag5);
			
		        	TextView listminimumtemperatuur_dag1=  (TextView) myFragmentView.findViewById(R.id.minimumtemperatuur_dag1);
		        	String minimumtemperatuur_dag1= jsonObject.getString("minimumtemperatuur_dag1");
		        	listminimumtemperatuur_dag1.setText(minimumtemperatuur_dag1);

		        	TextView listminimumtemperatuur_dag2=  (TextView) myFragmentView.findViewById(R.id.minimumtemperatuur_dag2);
		        	String minimumtemperatuur_dag2= jsonObject.getString("minimumtemperatuur_dag2");
		        	listminimumtemperatuur_dag2.setText(minimumtemperatuur_dag2);

		        	TextView listminimumtemperatuur_dag3=  (TextView) myFragmentView.findViewById(R.id.minimumtemperatuur_dag3);
		        	String minimumtemperatuur_dag3= jsonObject.getString("minimumtemperatuur_dag3");
		        	listminimumtemperatuur_dag3.setText(minimumtemperatuur_dag3);

		        	TextView listminimumtemperatuur_dag4=  (TextView) myFragmentView.findViewById(R.id.minimumtemperatuur_dag4);
		        	String minimumtemperatuur_dag4= jsonObject.getString("minimumtemperatuur_dag4");
		        	listminimumtemperatuur_dag4.setText(minimumtemperatuur_dag4);

		        	TextView listminimumtemperatuur_dag5=  (TextView) myFragmentView.findViewById(R.id.minimumtemperatuur_dag5);
		        	String minimumtemperatuur_dag5= jsonObject.getString("minimumtemperatuur_dag5");
		        	listminimumtemperatuur_dag5.setText(minimumtemperatuur_dag5);

		        	TextView listmaximumtemperatuur_dag1=  (TextView) myFragmentView.findViewById(R.id.maximumtemperatuur_dag1);
		        	String maximumtemperatuur_dag1= jsonObject.getString("maximumtemperatuur_dag1");
		        	listmaximumtemperatuur_dag1.setText(maximumtemperatuur_dag1);

		        	TextView listmaximumtemperatuur_dag2=  (TextView) myFragmentView.findViewById(R.id.maximumtemperatuur_dag2);
		        	String maximumtemperatuur_dag2= jsonObject.getString("maximumtemperatuur_dag2");
		        	listmaximumtemperatuur_dag2.setText(maximumtemperatuur_dag2);

		        	TextView listmaximumtemperatuur_dag3=  (TextView) myFragmentView.findViewById(R.id.maximumtemperatuur_dag3);
		        	String maximumtemperatuur_dag3= jsonObject.getString("maximumtemperatuur_dag3");
		        	listmaximumtemperatuur_dag3.setText(maximumtemperatuur_dag3);

		        	TextView listmaximumtemperatuur_dag4=  (TextView) myFragmentView.findViewById(R.id.maximumtemperatuur_dag4);
		        	String maximumtemperatuur_dag4= jsonObject.getString("maximumtemperatuur_dag4");
		        	listmaximumtemperatuur_dag4.setText(maximumtemperatuur_dag4);

		        	TextView listmaximumtemperatuur_dag5=  (TextView) myFragmentView.findViewById(R.id.maximumtemperatuur_dag5);
		        	String maximumtemperatuur_dag5= jsonObject.getString("maximumtemperatuur_dag5");
		        	listmaximumtemperatuur_dag5.setText(maximumtemperatuur_dag5);

		        	TextView listwindrichting_dag1=  (TextView) myFragmentView.findViewById(R.id.windrichting_dag1);
		        	String windrichting_dag1= jsonObject.getString("windrichting_dag1");
		        	listwindrichting_dag1.setText(windrichting_dag1);

		        	TextView listwindrichting_dag2=  (TextView) myFragmentView.findViewById(R.id.windrichting_dag2);
		        	String windrichting_dag2= jsonObject.getString("windrichting_dag2");
		        	listwindrichting_dag2.setText(windrichting_dag2);

		        	TextView listwindrichting_dag3=  (TextView) myFragmentView.findViewById(R.id.windrichting_dag3);
		        	String windrichting_dag3= jsonObject.getString("windrichting_dag3");
		        	listwindrichting_dag3.setText(windrichting_dag3);

		        	TextView listwindrichting_dag4=  (TextView) myFragmentView.findViewById(R.id.windrichting_dag4);
		        	String windrichting_dag4= jsonObject.getString("windrichting_dag4");
		        	listwindrichting_dag4.setText(windrichting_dag4);

		        	TextView listwindrichting_dag5=  (TextView) myFragmentView.findViewById(R.id.windrichting_dag5);
		        	String windrichting_dag5= jsonObject.getString("windrichting_dag5");
		        	listwindrichting_dag5.setText(windrichting_dag5);

		        	TextView listwindkracht_dag1=  (TextView) myFragmentView.findViewById(R.id.windkracht_dag1);
		        	String windkracht_dag1= jsonObject.getString("windkracht_dag1");
		        	listwindkracht_dag1.setText(windkracht_dag1);

		        	TextView listwindkracht_dag2=  (TextView) myFragmentView.findViewById(R.id.windkracht_dag2);
		        	String windkracht_dag2= jsonObject.getString("windkracht_dag2");
		        	listwindkracht_dag2.setText(windkracht_dag2);

		        	TextView listwindkracht_dag3=  (TextView) myFragmentView.findViewById(R.id.windkracht_dag3);
		        	String windkracht_dag3= jsonObject.getString("windkracht_dag3");
		        	listwindkracht_dag3.setText(windkracht_dag3);

		        	TextView listwindkracht_dag4=  (TextView) myFragmentView.findViewById(R.id.windkracht_dag4);
		        	String windkracht_dag4= jsonObject.getString("windkracht_dag4");
		        	listwindkracht_dag4.setText(windkracht_dag4);

		        	TextView listwindkracht_dag5=  (TextView) myFragmentView.findViewById(R.id.windkracht_dag5);
		        	String windkracht_dag5= jsonObject.getString("windkracht_dag5");
		        	listwindkracht_dag5.setText(windkracht_dag5);

		        	// The only mismatch: key verwachtingtekst fills the view with id
		        	// verwachting_meerdaagse.
		        	TextView listverwachting_meerdaagse=  (TextView) myFragmentView.findViewById(R.id.verwachting_meerdaagse);
		        	String verwachting_meerdaagse= jsonObject.getString("verwachtingtekst");
		        	listverwachting_meerdaagse.setText(verwachting_meerdaagse);
				   }			

			} catch (Exception e) {
				// Only logs the trace; the user sees no message.
				e.printStackTrace();
			}
		 }	    

		 
		 
		    /**
		     * Shows the progress bar, hides the table, text and web panels, and starts a text
		     * load.
		     */
		    public void UpdateJSONverwachting() {
	        	progressiebalk.setVisibility(View.VISIBLE);
	        	vijfdaagsetabel.setVisibility(View.GONE);
	        	tekstverwachting.setVisibility(View.GONE);
	        	webviewcontainer.setVisibility(View.GONE);
	  	    	new readTekstverwachtingAsync().execute(tekst_URLverwachting);
			}   
		    
		   /**
		    * Fetches the text JSON with Apache HttpClient on a worker thread. It does no
		    * connectivity check, so an offline device yields an empty result, which later fails to
		    * parse.
		    */
		   private class readTekstverwachtingAsync extends AsyncTask <String, Void, String> {
		      @Override
		    	  protected String doInBackground(String... urls) {	
		    	    StringBuilder builder = new StringBuilder();
		    	    // A new client is made on each run and released in the finally block.
		    	    HttpClient client = new DefaultHttpClient();
		    	    HttpGet httpGet = new HttpGet(urls[0]);		      	  
		    	    try {
		    	      HttpResponse response = client.execute(httpGet);
		    	      StatusLine statusLine = response.getStatusLine();
		    	      int statusCode = statusLine.getStatusCode();
		    	      if (statusCode == HttpStatus.SC_OK) {
		    	        HttpEntity entity = response.getEntity();
		    	        InputStream content = entity.getContent();
		    	        BufferedReader reader = new BufferedReader(new InputStreamReader(content));
		    	        String line;
		    	        // readLine drops line breaks, so the builder holds the lines joined with
		    	        // no separator.
		    	        while ((line = reader.readLine()) != null) {
		    	          builder.append(line);
		    	        }	         
		    	      } else {
		    	           // Any status other than 200 leaves the builder empty, and the empty
		    	           // string fails to parse later.
		    	           Log.e(FragmentTab2.class.toString(), "Failed to download file");	    	      }
		    	    }    catch (ClientProtocolException e) {
		    	      // On an exception, whatever text was read so far is still returned below.
		    	      e.printStackTrace();
		    	    } catch (IOException e) {
		    	      e.printStackTrace();
		    	    } finally {
		    	      // Closes the connection and its stream, read or not.
		    	      client.getConnectionManager().shutdown();
		    	    }
		    	      return builder.toString();
		    	  }
		    	 
		    	  /**
		    	   * Main thread: only value 0 passes; the text panel is then shown and filled.
		    	   */
		    	  protected void onPostExecute(String result) {
			    	   if (prefs.getInt("Verwachtingklik", 0) != 0) return;
			    	   progressiebalk.setVisibility(View.GONE);
		        	vijfdaagsetabel.setVisibility(View.GONE);
		        	webviewcontainer.setVisibility(View.GONE);
		        	tekstverwachting.setVisibility(View.VISIBLE);
		        	UpdateJSONverwachtingTwee(result);
		    	  }
		    	   }
		
		    /**
		     * Copies kop, subkop, samenvatting and tekst from the first object of the JSON array
		     * into the views with the same ids. Failures are logged and leave the earlier text in
		     * place.
		     */
		    private void UpdateJSONverwachtingTwee(String readWetterFeed) {
		     try {
		      JSONArray jsonArray = new JSONArray(readWetterFeed);
		        Log.i(FragmentTab2.class.getName(),"Number of entries " + jsonArray.length());
		        // Single pass with i1 = 0; later array elements are ignored.
		        for (int i1=0; i1<1; i1++) {
		         JSONObject jsonObject = jsonArray.getJSONObject(i1);
		         TextView text = (TextView) myFragmentView.findViewById(R.id.kop);
		            String kop= jsonObject.getString("kop");
		            text.setText(kop);

		            TextView text2 = (TextView) myFragmentView.findViewById(R.id.subkop);
		            String subkop= jsonObject.getString("subkop");
		            text2.setText(subkop);


		            TextView text3 = (TextView) myFragmentView.findViewById(R.id.samenvatting);
		            String samenvatting= jsonObject.getString("samenvatting");
		            text3.setText(samenvatting);
		            
		            TextView text4 = (TextView) myFragmentView.findViewById(R.id.tekst);
		            String tekst= jsonObject.getString("tekst");
		            text4.setText(tekst);
		       }   

		     } catch (Exception e) {
		      e.printStackTrace();
		     }
		    	// Runs whether or not parsing succeeded, so the text panel is shown even when it
		    	// holds old or empty text.
		    	vijfdaagsetabel.setVisibility(View.GONE);
		   	webviewcontainer.setVisibility(View.GONE);
			tekstverwachting.setVisibility(View.VISIBLE);
		    }
	    
}
