/*
 * Shows one recipe taken from the shared AppConfig.recipes list at index
 * AppConfig.lastSearchCount. It fills the times, ingredients, description, rating and image, and
 * marks the recipe as a favourite when the database already holds its id. A YouTube player view is
 * handed to the base activity, and a fresh initialisation loads the recipe's video. The recipe can
 * be written to a PDF table and offered to a share chooser. Back and home both return to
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

public class RecipeDescription extends BaseYouTubeActivity {

	DisplayImageOptions imageOptions;
	ImageView recipeImage, favouriteButton, videoButton;
	/**
	 * Raw list assigned from AppConfig.recipes in onCreate; each element is cast to Recipe when
	 * read.
	 */
	ArrayList recipes = new ArrayList();
	String thumbnail, recipeKey, recipeNote, videoUrl, ingredients,
			description, recipeCategory, title, prepTime, cookTime;
	TextView prepTimeText, cookTimeText, ingredientsText, descriptionText,
			ingredientsHeader, descriptionHeader, titleText;
	int recipeIndex;
	/**
	 * Starts as AppConfig.storageDir. onCreate appends the title and createPdf adds ".pdf", with
	 * no separator inserted, e.g. storageDir + "Brownies" + ".pdf".
	 */
	String pdfName = AppConfig.storageDir;
	boolean isFavourite = false;
	ImageLoadingListener imageListener = new FadeInImageListener();
	ImageView shareButton;
	RecipeDatabaseHelper database;
	RatingBar ratingBar;
	LinearLayout adLayout;
	YouTubePlayerView youTubePlayerView;
	YouTubePlayer youTubePlayer;
	RelativeLayout youTubeLayout;
	RelativeLayout bottomLayout;
	String rating;
	ImageView closeButton,backButton;

	/**
	 * Html.fromHtml drops the markup and decodes entities, so the PDF cells get plain text, e.g.
	 * "<b>2 eggs</b>" becomes "2 eggs".
	 */
	public String stripHtml(String html) {
		return Html.fromHtml(html).toString();
	}

	@Override
	protected YouTubePlayer.Provider getPlayer() {
		return youTubePlayerView;
	}

	@Override
	public void onInitializationSuccess(
			YouTubePlayer.Provider provider,
			YouTubePlayer player, boolean wasRestored) {
		// A restored player already has its video and position, so only a fresh initialisation
		// loads the id that videoId takes from videoUrl.
		if (!wasRestored) {
			player.loadVideo(videoId(videoUrl));
		}

		youTubePlayer = player;

	}

	/**
	 * Needs setContentView first; every lookup returns null otherwise.
	 */
	public void findViews() {
		recipeImage = (ImageView) findViewById(R.id.imgrecipe);
		ratingBar = (RatingBar) findViewById(R.id.ratingbar);
		shareButton = (ImageView) findViewById(R.id.share);
		adLayout = (LinearLayout) findViewById(R.id.ad);
		prepTimeText = (TextView) findViewById(R.id.txtpreptime);
		cookTimeText = (TextView) findViewById(R.id.txtcookingtime);
		ingredientsText = (TextView) findViewById(R.id.txtingredients);
		descriptionText = (TextView) findViewById(R.id.txtdesc);
		favouriteButton = (ImageView) findViewById(R.id.fav_unfav);
		titleText = (TextView) findViewById(R.id.des_tit);
		videoButton = (ImageView) findViewById(R.id.videoplayer);
		ingredientsHeader = (TextView) findViewById(R.id.txtingredientsheader);
		// Starts disabled. onCreate also shows the ingredients text and hides the description
		// text.
		ingredientsHeader.setEnabled(false);
		descriptionHeader = (TextView) findViewById(R.id.txtdescheader);
		youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		youTubeLayout = (RelativeLayout) findViewById(R.id.youtube_layout);
		bottomLayout =(RelativeLayout) findViewById(R.id.bottomlayout);

	}

	/**
	 * Writes the title, then a two-column table of label and value rows for prep time, cook time,
	 * ingredients and description. It then offers the file to any app that accepts
	 * application/pdf. It depends on onCreate having set pdfName and the recipe fields. Any
	 * failure, such as an unwritable directory, shows the error toast and skips the share.
	 */
	public void createPdf() 
	{

		FileOutputStream out = null;
		try 
		{
			File pdfFile = new File(pdfName + ".pdf"); // Give path of the pdf file

			Document document = new Document();
			out = new FileOutputStream(pdfFile);
			// The writer must be bound to the document before open(), or nothing is written to the
			// stream.
			PdfWriter.getInstance(document, out);// File is created

			
			document.open();

			document.add(new Paragraph(title));

			HTMLWorker htmlWorker = new HTMLWorker(document);
			// Two columns, so each label cell followed by its value cell fills one row.
			PdfPTable table = new PdfPTable(2);
			Phrase phrase = new Phrase(prepTime);
			PdfPCell cell = new PdfPCell(phrase);
			
			table.addCell("Preparation time");
			// setNoWrap(false) lets long ingredient and description text wrap inside its cell.
			cell.setNoWrap(false);
			table.addCell(cell);
			
			Phrase phrase2 = new Phrase(cookTime);
			PdfPCell cell2 = new PdfPCell(phrase2);
			
			table.addCell("Cooking Time");
			cell2.setNoWrap(false);
			table.addCell(cell2);
			
			Phrase phrase3 = new Phrase(stripHtml(ingredients));
			PdfPCell cell3 = new PdfPCell(phrase3);
			
			table.addCell("Ingredients");
			cell3.setNoWrap(false);
			table.addCell(cell3);
			
			Phrase phrase4 = new Phrase(stripHtml(description));
			PdfPCell cell4 = new PdfPCell(phrase4);
			
			table.addCell("Descritption");
			cell4.setNoWrap(false);
			table.addCell(cell4);
			
			document.add(table);
							
			// Closing flushes the PDF to the file, so the file is complete before it is attached
			// below.
			document.close();
			Toast.makeText(getApplicationContext(), "PDF saved on SD Card.", Toast.LENGTH_LONG)
					.show();

			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[] { "" });
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
			// A file Uri points at the saved PDF; the subject, recipient and body are left blank
			// for the user to fill.
			emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdfFile));
			emailIntent.setType("application/pdf");
			startActivity(Intent.createChooser(emailIntent, "Send mail"));


		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Unable to save and share the PDF.", Toast.LENGTH_LONG)
					.show();
		} finally {
			// document.close() closes the stream too; this closes it when an error came first.
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	@Override
	public void onBackPressed() 
	{
		// super.onBackPressed finishes this screen. MainActivity is then started with the action
		// for the last selected tab: 0 "recipe", 1 "search", 2 "tag", and no action for any other
		// value.
		super.onBackPressed();
		Intent it = new Intent(this, MainActivity.class);
		if (AppConfig.selectedTab == 0) {
			it.setAction("recipe");
		} else if (AppConfig.selectedTab == 1) {
			it.setAction("search");
		} else if (AppConfig.selectedTab == 2) {
			it.setAction("tag");
		}
		startActivity(it);
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recipe_description);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setHomeButtonEnabled(true);

		findViews();

		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300))
				.build();

		recipes = AppConfig.recipes;
		recipeIndex = AppConfig.lastSearchCount;
		
		
		// Every field comes from the same list entry; an index outside the list throws here before
		// anything is shown.
		thumbnail = ((Recipe) recipes.get(recipeIndex)).getThumbnail();
		recipeKey = ((Recipe) recipes.get(recipeIndex)).getId();
		recipeCategory = ((Recipe) recipes.get(recipeIndex)).getTags();
		videoUrl = ((Recipe) recipes.get(recipeIndex)).getVideoUrl();
		ingredients = ((Recipe) recipes.get(recipeIndex)).getCategory()
				.toString();
		description = ((Recipe) recipes.get(recipeIndex)).getSummary();
		// The unit is dropped, e.g. "20min" becomes "20", and added back for display as "Prep
		// Time: 20min". The PDF cells keep the bare number.
		prepTime = ((Recipe) recipes.get(recipeIndex)).getPrepTime().replace(
				"min", "");
		cookTime = ((Recipe) recipes.get(recipeIndex)).getCookTime().replace(
				"min", "");
		title = ((Recipe) recipes.get(recipeIndex)).getTitle();
		recipeNote = ((Recipe) recipes.get(recipeIndex)).getCuisine();
		rating = ((Recipe) recipes.get(recipeIndex)).getRating();

		// A video URL of "none" marks a recipe without video, so the player button is hidden.
		if (videoUrl.equals("none")) {
			videoButton.setVisibility(View.GONE);
		} else {
			videoButton.setVisibility(View.VISIBLE);
		}

		database = new RecipeDatabaseHelper(this);
		// Any stored row with this id counts as a favourite. The helper is closed straight away
		// because only this count is needed here.
		if (database.countRecipeById(recipeKey) > 0) {
			isFavourite = true;
		} else
			isFavourite = false;
		database.close();

		if (isFavourite) {
			favouriteButton.setImageResource(R.drawable.favourite);
		} else {
			favouriteButton.setImageResource(R.drawable.favourites_blk);
		}

		// The URL is built from the id, not from thumbnail. Decoding first and then encoding only
		// spaces gives a single encoding, e.g. "choc%20cake" becomes "choc cake" and then
		// "choc%20cake". URLDecoder also turns "+" into a space, which ends up as "%20".
		String url = URLDecoder.decode(AppConfig.imageBaseUrl + "recipe/"
				+ ((Recipe) recipes.get(recipeIndex)).getId() + ".jpg");

		url = url.replaceAll(" ", "%20");

		if (recipeImage != null) {

			if (url != null && url.trim().length() > 0) {
				// The options cache in memory and on disk, honour EXIF rotation and fade in over
				// 300 ms.
				ImageLoader.getInstance().displayImage(url, recipeImage, imageOptions,
						new DescriptionImageListener(this, recipeImage));

			}
		}

		// Runs once per instance, so the PDF name is the storage directory followed directly by
		// this title.
		pdfName += title; // Name of the pdf file

		Typeface sinkin_light = Typeface.createFromAsset(getAssets(),
				"sinkin_sans_300_light.ttf");
		Typeface sinkin_regular = Typeface.createFromAsset(getAssets(),
				"sinkin_sans_400_regular.ttf");
		Typeface sinkin_medium = Typeface.createFromAsset(getAssets(),
				"sinkin_sans_500_medium.ttf");

		Typeface myraidpro = Typeface.createFromAsset(getAssets(),
				"myriadpro.otf");

		cookTimeText.setText("Cook Time: " + cookTime + "min");
		prepTimeText.setText("Prep Time: " + prepTime + "min");
		cookTimeText.setTypeface(sinkin_medium);
		prepTimeText.setTypeface(sinkin_medium);

		ingredientsHeader.setTypeface(sinkin_regular);
		ingredientsHeader.setTextColor(Color.parseColor("#343434"));

		descriptionHeader.setTypeface(sinkin_regular);
		descriptionHeader.setTextColor(Color.parseColor("#696969"));

		ingredientsText.setTypeface(myraidpro);

		descriptionText.setTypeface(myraidpro);

		ingredientsText.setText(ingredients);
		descriptionText.setText(description);
		descriptionText.setVisibility(View.GONE);
		titleText.setText("" + title);
		titleText.setTypeface(sinkin_regular);
		titleText.setTextColor(Color.parseColor("#000000"));
		descriptionText.setTypeface(sinkin_regular);

		TextView tv;
		// Custom bar with a centred "Description" title plus close and back icons. The standard
		// title, home and up items are turned off below so only this view shows.
		View mCustomView = getLayoutInflater().inflate(
				R.layout.custom_title_description, null);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		tv = (TextView) mCustomView.findViewById(R.id.mytext);
		tv.setText("Description");
		tv.setTextColor(getResources().getColor(R.color.title_text_color));
		tv.setGravity(Gravity.CENTER);
		tv.setTypeface(sinkin_light);
		closeButton = (ImageView) mCustomView.findViewById(R.id.cross);
		backButton = (ImageView) mCustomView.findViewById(R.id.backIV);
		
		
		this.getActionBar().setCustomView(mCustomView, lp);
		this.getActionBar().setDisplayShowCustomEnabled(true);
		this.getActionBar().setDisplayShowTitleEnabled(false);
		this.getActionBar().setDisplayShowHomeEnabled(false);
		this.getActionBar().setDisplayHomeAsUpEnabled(false);
		this.getActionBar().setIcon(R.drawable.back);

		videoButton.setOnClickListener(new PlacesClickListener(this));

		favouriteButton.setOnClickListener(new FavouriteClickListener(this));
		// The rating string is parsed as a float, e.g. "4.5" fills four and a half stars; a null
		// or blank rating leaves the bar unchanged.
		if (rating != null && rating.trim().length() > 0) {
			ratingBar.setRating(Float.valueOf(rating));
		}

		shareButton.setOnClickListener(new RetryClickListener(this));
		closeButton.setOnClickListener(new ResetViewListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		ingredientsHeader.setOnClickListener(new IngredientsTabClickListener(this));
		descriptionHeader.setOnClickListener(new DescriptionTabClickListener(this,myraidpro));
		
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Takes the same route as onBackPressed: finish, then restart MainActivity with the action
		// for the selected tab.
		case android.R.id.home:

			super.onBackPressed();
			Intent it = new Intent(this, MainActivity.class);
			if (AppConfig.selectedTab == 0) {
				it.setAction("recipe");
			} else if (AppConfig.selectedTab == 1) {
				it.setAction("search");
			} else if (AppConfig.selectedTab == 2) {
				it.setAction("tag");
			}
			startActivity(it);
			finish();
			break;

		default:
			return super.onOptionsItemSelected(item);
		}

		return true;
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

}
