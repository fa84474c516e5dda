/*
 * Shows three actions, share, rate and more apps, each reachable through a text button and a
 * matching icon that all send clicks to onClick. Share sends a plain-text message containing the
 * store link built in appUrl. Rate opens this package's store page through the market scheme. More
 * apps opens the developer page. Views and listeners are wired in onCreateView, so the actions
 * only run after the view exists.
 */
package com.velvoria.dessert;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class MoreAppsFragment extends Fragment implements View.OnClickListener {

    TextView shareButton;

    TextView rateButton;

    TextView moreAppsButton;

    Context context;

    ImageView shareIcon;

    ImageView rateIcon;

    ImageView moreAppsIcon;



    /**
     * Store link prefix; onCreateView appends the package name before any click can reach
     * shareApp.
     */
    String appUrl = "http://play.google.com/store/apps/details?id=";

    String developerUrl = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";


    public void shareApp() {

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("text/plain");

        String appLink = "I just enjoyed a new app Chicken Recipe Delights , please try yourself "+appUrl ;
        intent.putExtra(Intent.EXTRA_TEXT, appLink);


        // The chooser lets the user pick any app that accepts ACTION_SEND with text/plain.
        startActivity(Intent.createChooser(intent, "Share using"));
    }

    public void openMoreApps() {

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(developerUrl)));
    }


    public void rateApp() {

        // The market scheme needs an installed app that handles it; without one, startActivity
        // throws and the catch shows a toast.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {

            startActivity(intent);
        }

        catch (ActivityNotFoundException e) {

            Toast.makeText(getActivity()," unable to find market app", Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onClick(View v) {

        // Views are compared by reference, so each button and its icon trigger the same action,
        // and other views do nothing.
        if (v == shareButton || v == shareIcon) {

            shareApp();
        }

        else if(v== rateButton || v== rateIcon) {

            rateApp();

        }

        else if (v== moreAppsButton || v == moreAppsIcon ) {

            openMoreApps();

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The field keeps the activity, while the local variable declared below shadows it with
        // the application context and is used only for the package name.
        context = getActivity();

        View view = inflater.inflate(R.layout.moreapps_fragment, container, false);


        Context context = getActivity().getApplicationContext();

        String packageName = context.getPackageName();

        // A view made again, as on a return from the back stack, finds the name already appended.
        if (!appUrl.endsWith(packageName))
            appUrl += packageName;

        shareButton = (TextView) view.findViewById(R.id.btnshareapp);

        moreAppsButton = (TextView) view.findViewById(R.id.btnmoreapps);

        rateButton  = (TextView) view.findViewById(R.id.btnrateapp);


        shareButton.setOnClickListener(this);

        moreAppsButton.setOnClickListener(this);

        rateButton.setOnClickListener(this);

        shareIcon = (ImageView) view.findViewById(R.id.imgshareapp);

        moreAppsIcon = (ImageView) view.findViewById(R.id.imgmoreapps);

        rateIcon = (ImageView) view.findViewById(R.id.imgrateapp);

        shareIcon.setOnClickListener(this);

        moreAppsIcon.setOnClickListener(this);

        rateIcon.setOnClickListener(this);

        // Only the three text buttons get the light typeface; the icons are images.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                "sinkin_sans_300_light.ttf");
        shareButton.setTypeface(tf);
        moreAppsButton.setTypeface(tf);
        rateButton.setTypeface(tf);

        return view;

    }

}
