/*
 * Shows one recipe taken from the shared AppConfig.recipes list at index
 * AppConfig.lastSearchCount. onCreate copies that recipe's fields into strings, binds the views,
 * loads the image, asks the favourites database which heart icon to show, and wires the click
 * listeners. Tapping the video button hides the recipe content and starts the YouTube player;
 * onInitializationSuccess then loads the id taken from videoUrl. exportPdf writes the same strings
 * as a PDF table and offers the file to a send chooser. Back, by key or by the home item, reopens
 * MainActivity with an action chosen from AppConfig.selectedTab.
 */
package com.velvoria.dessert;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.html.simpleparser.HTMLWorker;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class FavRecipeDescription extends BaseYouTubeActivity {
	
	ImageView recipeImage,videoButton,backButton,closeButton,favButton,shareButton;
	TextView titleView,prepTimeView,cookTimeView,ingredientsHeader,descriptionHeader,ingredientsView,descriptionView;
	RatingBar ratingBar;
	LinearLayout adLayout;
	RecipeDatabaseHelper favouritesDb;
	ArrayList<Recipe> recipes = new ArrayList<Recipe>();
	/**
	 * Filled once in onCreate from the selected recipe, so exportPdf and the player use the recipe
	 * that was shown when the activity was created.
	 */
	String recipeName,prepTime,cookTime,ingredients,description,category,videoUrl,recipeId,recipeSubtitle,rating,title;
	YouTubePlayerView youtubeView;
	RelativeLayout youtubeLayout,bottomLayout;
	YouTubePlayer youtubePlayer;
	/**
	 * Gives the base activity the player view found in bindViews; it is null until onCreate has
	 * run bindViews.
	 */
	@Override
    protected YouTubePlayer.Provider getPlayer() {
		
	  return youtubeView;
    }
	
	/**
	 * Begins as the storage directory path. onCreate appends the title and exportPdf appends
	 * ".pdf", so the title "Tart" gives storageDir + "Tart.pdf". No separator is added, so the
	 * directory string needs a trailing one for the file to land inside it.
	 */
	String fileName = AppConfig.storageDir;
	
	
	int selectedIndex;
	
	DisplayImageOptions imageOptions;
	/**
	 * Set in onCreate from a count of database rows with this recipe's id; it chooses the heart
	 * icon.
	 */
	boolean isFavourite = false;
	ImageLoadingListener imageListener = new FadeInImageListener();
	
	/**
	 * Html.fromHtml parses the markup and toString keeps only its text, so "<b>Mix</b> well"
	 * becomes "Mix well". exportPdf uses this because PDF phrases take plain text.
	 */
	public String stripHtml(String html) {
	       return Html.fromHtml(html).toString();
	 }
	 /**
	  * Lets the default handling finish this activity, then starts MainActivity with an action
	  * that its onCreate maps back to the same tab: 0 gives "recipe", 1 "search", 2 "tag". Any
	  * other tab value sets no action on the intent.
	  */
	 @Override
	 public void onBackPressed() {
	    super.onBackPressed();
	    Intent in = new Intent(this, MainActivity.class);
	    if(AppConfig.selectedTab==0){
	       in.setAction("recipe");
	     }
	     else if(AppConfig.selectedTab==1){
	       in.setAction("search");
	     }
	     else if(AppConfig.selectedTab==2){
	       in.setAction("tag");
	     }
	    startActivity(in);
	    finish();
	 }
	
	 /**
	  * Called once getPlayer().initialize succeeds. On a fresh start it turns videoUrl into an id
	  * with videoId and loads it; a restored player keeps its own state. Either way the player is
	  * stored in youtubePlayer.
	  */
	 @Override
	 public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored){
		    if (!wasRestored) {
		        player.loadVideo(videoId(videoUrl));
		    }
		    youtubePlayer=player;
		}
	
	/**
	 * Needs to run after setContentView, because each lookup searches the inflated layout;
	 * onCreate calls it right after. The ingredients header starts disabled and the description
	 * header starts enabled.
	 */
	public void bindViews(){
		recipeImage = (ImageView) findViewById(R.id.imgrecipe);
		ratingBar = (RatingBar) findViewById(R.id.ratingbar);
		shareButton = (ImageView) findViewById(R.id.share);
		adLayout = (LinearLayout) findViewById(R.id.ad);
		prepTimeView = (TextView) findViewById(R.id.txtpreptime);
		cookTimeView = (TextView) findViewById(R.id.txtcookingtime);
		ingredientsView = (TextView) findViewById(R.id.txtingredients);
		descriptionView = (TextView) findViewById(R.id.txtdesc);
		favButton = (ImageView) findViewById(R.id.fav_unfav);
		titleView = (TextView) findViewById(R.id.des_tit);
		videoButton = (ImageView) findViewById(R.id.videoplayer);
		ingredientsHeader = (TextView)findViewById(R.id.txtingredientsheader);
		ingredientsHeader.setEnabled(false);
		descriptionHeader = (TextView)findViewById(R.id.txtdescheader);
	youtubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		youtubeLayout = (RelativeLayout)findViewById(R.id.youtube_layout);
		bottomLayout = (RelativeLayout)findViewById(R.id.bottomlayout);
	}
	
	/**
	 * Writes the title and a label/value table to fileName plus ".pdf", then offers the file
	 * through a send chooser. Any exception is printed and told in a toast, and the file stream is
	 * closed.
	 */
	public void exportPdf(){
		FileOutputStream out = null;
		try{
    	    	File file = new File(fileName + ".pdf");
				Document document = new Document();

				out = new FileOutputStream(file);
				// The writer is attached before document.open so that everything added afterwards
				// is written to out.
				PdfWriter.getInstance(document,out);
				document.open(); 

				Paragraph para = new Paragraph(title);
				document.add(para);
				// Two columns, so each label and the value cell added after it form one row, four
				// rows in all.
				PdfPTable table = new PdfPTable(2);
				HTMLWorker worker = new HTMLWorker(document);
				Phrase phrase = new Phrase(prepTime);
				PdfPCell cell = new PdfPCell(phrase);
				
				table.addCell("Preparation time");
				cell.setNoWrap(false);
				table.addCell(cell);
				table.addCell("Cooking Time");
				Phrase ph1 = new Phrase(cookTime);
				PdfPCell cell1= new PdfPCell(ph1);
				cell1.setNoWrap(false);
				table.addCell(cell1);
				// Ingredients and description are stripped of markup first; the two times go in as
				// they are.
				Phrase ph2 = new Phrase(stripHtml(ingredients));
				PdfPCell cell2= new PdfPCell(ph2);
				table.addCell("Ingredients");
				cell2.setNoWrap(false);
				table.addCell(cell2);
				Phrase ph3 = new Phrase(stripHtml(description));
				PdfPCell cell3= new PdfPCell(ph3);
				table.addCell("Descritption");
				cell3.setNoWrap(false);
				table.addCell(cell3);

				document.add(table);
	    	    // Closing the document finishes the PDF, and the share intent below needs the
	    	    // finished file.
	    	    document.close();
	    	    
	    	    Toast.makeText(getApplicationContext(), "PDF saved on SD Card.", Toast.LENGTH_LONG).show();
	    	    
	    	    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND); 
				   
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, ""); 
				   
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{""});
				   
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""); 
				
				// Attaches the file as a file Uri. Subject, recipient and body are empty, so the
				// chosen app leaves them for the user to fill in.
				emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(file));

				   
				emailIntent.setType("application/pdf"); 
				   
				startActivity(Intent.createChooser(emailIntent, "Send mail"));

	    	     
	        }
	        catch (Exception e) {   
	        	e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Unable to save and share the PDF.", Toast.LENGTH_LONG).show();
	        }  
	        finally {
	        	// document.close() closes the stream too; this closes it when an error came first.
	        	try { if (out != null) out.close(); } catch (IOException e) { }
	        }
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recipe_description);
		
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);
		
		bindViews();
		
		// Memory and disk caching spare a new download each time the screen opens; the bitmap
		// fades in over 300 ms.
		imageOptions = new DisplayImageOptions.Builder()

		.cacheInMemory(true)

		.cacheOnDisk(true)

		.considerExifParams(true)

		.displayer(new FadeInBitmapDisplayer( 300))

		.build();
		
		recipes = AppConfig.recipes;
		// An index outside the shared list makes every get call below throw.
		selectedIndex = AppConfig.lastSearchCount;
		recipeName = recipes.get(selectedIndex).getTitle();
		recipeId = recipes.get(selectedIndex).getId();
		recipeSubtitle = recipes.get(selectedIndex).getCuisine();
		videoUrl = recipes.get(selectedIndex).getVideoUrl();
		ingredients = recipes.get(selectedIndex).getCategory().toString();
		description = recipes.get(selectedIndex).getSummary();
		prepTime = recipes.get(selectedIndex).getPrepTime();
		// Removes the "min" unit so it can be appended again when the text is shown. "20min"
		// becomes "20 ", which is shown as "Prep Time: 20 min".
		prepTime = prepTime.replace("min", " ");
		cookTime = recipes.get(selectedIndex).getCookTime();
		cookTime = cookTime.replace("min", " ");
		title = recipes.get(selectedIndex).getTitle();
		category = recipes.get(selectedIndex).getCategory();
		rating = recipes.get(selectedIndex).getRating();
		// Only a videoUrl of exactly "none" hides the video button; any other value shows it.
		if(videoUrl.equals("none")){
			videoButton.setVisibility(View.GONE);				         
		}
		else{
			videoButton.setVisibility(View.VISIBLE);	
		}
		
		favouritesDb = new RecipeDatabaseHelper(this);
		
		// At least one row with this id marks the recipe as a favourite. The helper is closed
		// straight after this single query.
		if(favouritesDb.countRecipeById(recipeId)>0){
			isFavourite=true;
		}
		else{
			isFavourite=false;              			
		}
		
		favouritesDb.close();
		
		if(isFavourite){
			favButton.setImageResource(R.drawable.favourite);
		}
		else{
			favButton.setImageResource(R.drawable.favourites_blk);
		}

		
		// Builds base + "recipe/<id>.jpg", e.g. base + "recipe/12.jpg" for id 12. Decoding first
		// and then turning spaces into %20 means that "%20", "+" and a plain space in the URL all
		// end up as "%20".
		String url = AppConfig.imageBaseUrl+"recipe/"+recipes.get(selectedIndex).getId()+".jpg";
		
		url = URLDecoder.decode(url);
		url = url.replaceAll(" ", "%20");
		
		if(recipeImage != null && url != null && url.trim().length()>0){
			    ImageLoader.getInstance().displayImage( url, recipeImage, imageOptions,new DescriptionImageListener(this, recipeImage));
		}
		
		// The storage path plus the title becomes the PDF name, without its extension.
		fileName = fileName+title;
		
		Typeface myTf = Typeface.createFromAsset(getAssets(),
				"sinkin_sans_300_light.ttf");
		
		Typeface myTf2 = Typeface.createFromAsset(getAssets(),
				"sinkin_sans_400_regular.ttf");
		
		Typeface myTf3 = Typeface.createFromAsset(getAssets(),
				"sinkin_sans_500_medium.ttf");
		
		Typeface myTf4 = Typeface.createFromAsset(getAssets(),
				"myriadpro.otf");
		
		cookTimeView.setText("Cook Time: "+cookTime+"min");
		prepTimeView.setText("Prep Time: "+prepTime+"min");
		cookTimeView.setTypeface(myTf3);
		prepTimeView.setTypeface(myTf3);
		ingredientsHeader.setTypeface(myTf2);
		ingredientsHeader.setTextColor(Color.parseColor("#343434"));
		descriptionHeader.setTypeface(myTf2);
		descriptionHeader.setTextColor(Color.parseColor("#696969"));
		ingredientsView.setTypeface(myTf4);
		descriptionView.setTypeface(myTf4);
		ingredientsView.setText(ingredients);
		descriptionView.setText(description);
		// Only the ingredients text starts out visible; the description text starts out hidden.
		descriptionView.setVisibility(View.GONE);
		titleView.setText(""+title);
		titleView.setTypeface(myTf2);
		titleView.setTextColor(Color.parseColor("#000000"));
		descriptionView.setTypeface(myTf2);
		
		LayoutInflater inflater = getLayoutInflater();
		// Replaces the standard action bar title and home icon with an inflated bar. It holds a
		// centred "Description" label, a close button and a back button. The flags after
		// setCustomView turn off the default title and home parts so that only this view shows.
		View customView = inflater.inflate(R.layout.custom_title_description, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,ActionBar.LayoutParams.MATCH_PARENT);
		// From here on in onCreate this local TextView hides the title field, which was already
		// read above.
		TextView title = (TextView)customView.findViewById(R.id.mytext);  
		title.setText("Description");
		title.setTextColor(getResources().getColor(R.color.title_text_color));
		title.setGravity(Gravity.CENTER);
		title.setTypeface(myTf);
		closeButton = (ImageView)customView.findViewById(R.id.cross);
		backButton = (ImageView)customView.findViewById(R.id.backIV); 
		getActionBar().setCustomView(customView, params);
        getActionBar().setDisplayShowCustomEnabled(true);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowHomeEnabled(false);
        getActionBar().setDisplayHomeAsUpEnabled(false);
        getActionBar().setIcon(R.drawable.back);
		
		videoButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				  
				        // Hides all recipe content and shows the player before starting
				        // initialization. The video id is handed to the player later, in
				        // onInitializationSuccess above.
				        ratingBar.setVisibility(View.INVISIBLE);
				    	recipeImage.setVisibility(View.INVISIBLE);
				    	videoButton.setVisibility(View.INVISIBLE);
				    	shareButton.setVisibility(View.INVISIBLE);
				    	adLayout.setVisibility(View.INVISIBLE);
				    	prepTimeView.setVisibility(View.INVISIBLE);
				    	cookTimeView.setVisibility(View.INVISIBLE);
				    	ingredientsView.setVisibility(View.INVISIBLE);
				    	descriptionView.setVisibility(View.INVISIBLE);
				    	favButton.setVisibility(View.INVISIBLE);
				    	titleView.setVisibility(View.INVISIBLE);
				    	ingredientsHeader.setVisibility(View.INVISIBLE);
				    	descriptionHeader.setVisibility(View.INVISIBLE);
				    	bottomLayout.setVisibility(View.INVISIBLE);
				    	youtubeLayout.setVisibility(View.VISIBLE);
				    	youtubeView.setVisibility(View.VISIBLE);
				    	// Initialization reports back through this activity's player callbacks,
				    	// where onInitializationSuccess loads the video.
				    	getPlayer().initialize("YOUR_YOUTUBE_API_KEY",FavRecipeDescription.this);
				            
			}
		});
		
		favButton.setOnClickListener(new FavoriteClickListener(this));
		 
		// Only a non-blank rating is parsed. "4.5" sets the bar to 4.5, while text that is not a
		// number makes Float.valueOf throw NumberFormatException.
		if(!(rating==null||rating.trim().length()<=0)){
 			ratingBar.setRating(Float.valueOf(rating));
 		}
		
		shareButton.setOnClickListener(new InfoClickListener(FavRecipeDescription.this));
		closeButton.setOnClickListener(new ResetViewListener(FavRecipeDescription.this));
		backButton.setOnClickListener(new BackClickListener(this));
		
		ingredientsHeader.setOnClickListener(new IngredientsTabClickListener(this));
		descriptionHeader.setOnClickListener(new DescriptionTabClickListener(this, myTf4));
	}

	/**
	 * The home item takes the same path as the back key, reopening MainActivity on the tab in
	 * AppConfig.selectedTab. Any other item goes to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case android.R.id.home:
	        	super.onBackPressed();
        	    Intent in = new Intent(this, MainActivity.class);
        	    if(AppConfig.selectedTab==0){
        	       in.setAction("recipe");
        	     }
        	     else if(AppConfig.selectedTab==1){
        	       in.setAction("search");
        	     }
        	     else if(AppConfig.selectedTab==2){
        	       in.setAction("tag");
        	     }
        	    startActivity(in);
        	    finish();
	            return true;
	    }
	    return super.onOptionsItemSelected(item);
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
