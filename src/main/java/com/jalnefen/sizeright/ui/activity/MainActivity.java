/*
 * Hosts the app's page flow inside a drawer layout. playVideo swaps one fragment at a time into
 * the container for pages 0 to 6, records the page in pagePosition and moves the dot indicator.
 * playNext advances that position; from page 4 it goes through checkVideoAvailable, which opens
 * the camera page at once when Utility.checkVideoAvailable passes, and otherwise shows a loader
 * and waits for the download started in onCreate. The flags videoDownloading and loaderVisible are
 * shared between that check and the download callbacks, so a second download is not started while
 * one runs, and a finished download opens the camera page only if a user was waiting. Stored data
 * decides whether launch shows the first page or the result page, and the drawer's rescan item
 * wipes that data and relaunches the app.
 */
package com.jalnefen.sizeright.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalnefen.sizeright.R;
import com.jalnefen.sizeright.databinding.ActivityDrawerBinding;
import com.jalnefen.sizeright.databinding.ActivityMainBinding;
import com.jalnefen.sizeright.interfaces.DownloadApiCallBack;
import com.jalnefen.sizeright.networking.api.DownloadApi;
import com.jalnefen.sizeright.ui.fragment.Camera2Fragment;
import com.jalnefen.sizeright.ui.fragment.FirstPageFragment;
import com.jalnefen.sizeright.ui.fragment.PrivacyPolicyFragment;
import com.jalnefen.sizeright.ui.fragment.ResultFragment;
import com.jalnefen.sizeright.ui.fragment.ScreenFourFragment;
import com.jalnefen.sizeright.ui.fragment.ScreenThreeFragment;
import com.jalnefen.sizeright.ui.fragment.VideoFragment;
import com.jalnefen.sizeright.utils.Constants;
import com.jalnefen.sizeright.utils.MessageDialog;
import com.jalnefen.sizeright.utils.ProgressDialogCommon;
import com.jalnefen.sizeright.utils.SharedPref;
import com.jalnefen.sizeright.utils.Utility;
import com.androidnetworking.AndroidNetworking;
import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public class MainActivity extends AppCompatActivity
        implements MediaPlayer.OnCompletionListener,
        CompoundButton.OnCheckedChangeListener, NavigationView.OnNavigationItemSelectedListener, DownloadApiCallBack {
    private int videoPosition = 0;
    public ActivityMainBinding binding;
    Button enter;

    /**
     * Current page: 0 to 6 for the flow pages, and 10 for the privacy policy page, which playVideo
     * does not handle.
     */
    private int pagePosition=0;
    /**
     * True from the moment downloadVideo starts a request until either download callback runs.
     */
    public boolean videoDownloading=false;
    /**
     * True only while the loader is shown for a user waiting on the download; the callbacks read
     * it to decide whether to react.
     */
    public boolean loaderVisible=false;
    /**
     * Picks the transition in openFragment: "true" slides the new page in, "false" slides the old
     * one out, and anything else, including null, swaps with no animation.
     */
    public String isLeftSwipe="true";

    private  Animation animMoveRight, animMoveLeft ;
    ActivityDrawerBinding bindingDrawer;
    SharedPref sharedPref;
    DrawerLayout drawer;

    NavigationView navigationView;

    private final String Tag = "====MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingDrawer = ActivityDrawerBinding.inflate(getLayoutInflater());
        View view = bindingDrawer.getRoot();
        // binding must be set before init(), because init reads both binding and bindingDrawer.
        binding =  bindingDrawer.appBarDrawer;
        setContentView(view);
        init();

        sharedPref = SharedPref.getInstance(this);
        bindingDrawer.textViewVersionName.setText("Version: 1.0.8");

        // With no stored shoe size, or after a rescan, the flow starts at page 0; otherwise it
        // jumps straight to the result page (5).
        if (sharedPref.getShoeSize().isEmpty() || sharedPref.isFromRescan()) {
            openFragment(new FirstPageFragment());
        } else {
            playVideo(5);
        }
        // Cleared right after use, so a later normal launch with a stored size shows results
        // again.
        sharedPref.setIsFromRescan(false);

        // Restores the in-memory profile from preferences only when a measurement exists;
        // otherwise the Constants keep their defaults.
        if(!sharedPref.getShoeSize().isEmpty()){
            Constants.isMale = sharedPref.isMale();
            Constants.name = sharedPref.getName();
            Constants.ageGroup = sharedPref.getAgeGroup();
        }

        // Networking is set up before the download below is started.
        AndroidNetworking.initialize(this);
        AndroidNetworking.enableLogging();
        downloadVideo();

    }

    private void init() {
        SharedPref.getInstance(this).isMuted();
        animMoveRight = AnimationUtils.loadAnimation(this, R.anim.move_right);
        animMoveLeft = AnimationUtils.loadAnimation(this, R.anim.move_left);

        // Four dots are added, indices 0 to 3, so only pages 0 to 3 have a dot of their own.
        binding.layoutDots.addTab(binding.layoutDots.newTab());
        binding.layoutDots.addTab(binding.layoutDots.newTab());
        binding.layoutDots.addTab(binding.layoutDots.newTab());
        binding.layoutDots.addTab(binding.layoutDots.newTab());
        binding.layoutDots.getTabAt(pagePosition).select();


        Toolbar toolbar = bindingDrawer.appBarDrawer.toolbar;
        setSupportActionBar(toolbar);

        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        drawer = bindingDrawer.drawerLayout;
        navigationView = bindingDrawer.navView;
        navigationView.setNavigationItemSelectedListener(this);

        // Enable the hamburger icon to open the drawer
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(true);
        toggle.syncState();

    }


    /**
     * Starts the download only if the video is not yet present. The activity is passed as the
     * callback, and onSuccess or onFailure clears the flag again.
     */
    private void downloadVideo() {
        //check is downloaded
        if (!Utility.checkVideoAvailable(this)) {
            //downloading
            videoDownloading = true;
            DownloadApi downloadApi = new DownloadApi(this);
            downloadApi.downloadVideo(getFilesDir().getAbsolutePath(), Constants.VIDEO_FOUR_MUTED_NEW);
        }
    }


    /**
     * The network check runs first, so without a connection the error dialog shows even if the
     * video file already exists. With a connection, a present video opens the camera page (4).
     * Otherwise the loader is shown, and a new download is started only when none is running;
     * onSuccess then opens the camera page.
     */
    private void checkVideoAvailable() {
        //check internet connectivity
        if (!Utility.isNetworkConnected(this)) {
            MessageDialog.showInternetError(this);
            return;
        }

        //check is downloaded
        if (Utility.checkVideoAvailable(this)) {
            playVideo(4);
        } else {
            //show loading and redirect to scanner page when download completed.
            ProgressDialogCommon.showLoader(this, getString(R.string.please_wait));
            loaderVisible = true;
            if(!videoDownloading){
                downloadVideo();
            }
        }
    }



    /**
     * Cases 2 and 6 open the same VideoFragment but record different positions, which changes what
     * playNext does next.
     */
    public void playVideo(int position) {
        switch (position) {
            case 0:
                pagePosition = 0;
                openFragment(new FirstPageFragment());
                break;
            case 1:
                pagePosition = 1;
                openFragment(new ScreenFourFragment());
                break;
            case 2:
                pagePosition = 2;
                openFragment(new VideoFragment());
                break;
            case 3:
                pagePosition = 3;
                openFragment(new ScreenThreeFragment());
                break;
            case 4:
                pagePosition = 4;
                openFragment(new Camera2Fragment());
                break;
            case 5:
                pagePosition = 5;
                openFragment(new ResultFragment());
                break;

            case 6:
                pagePosition = 6;
                openFragment(new VideoFragment());
                break;
            default:
                break;
        }


        // For pages 4 and up there is no dot at that index, and the null check skips the
        // selection.
        if (binding.layoutDots.getTabAt(pagePosition) != null)
            binding.layoutDots.getTabAt(pagePosition).select();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opens the current page only while none is shown, so a page that comes back from the
        // background keeps its state. For page 10 nothing is replaced.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null)
            playVideo(pagePosition);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding =null;
        // No one waits behind the loader any more, so a later download result opens nothing.
        loaderVisible = false;
    }


    /**
     * Advances one page. From page 4 it moves on only when the shown fragment is the profile page
     * and reports valid inputs, and then goes through the video check.
     */
    public void playNext() {
        if (pagePosition == 0) {
            playVideo(1);
        }else if(pagePosition == 1){
            playVideo(2);
        }else if(pagePosition == 2){
            playVideo(3);
        }else if(pagePosition == 3){
            playVideo(4);
        }else if(pagePosition == 4){
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.container);
            if(currentFragment instanceof ScreenThreeFragment && ((ScreenThreeFragment) currentFragment).hasValidInputs()){
                checkVideoAvailable();
            }
        }
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
    }

    private void playAgain(){
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        playAgain();
    }


    /**
     * Animates only the entering page, and adds the swap to the back stack so Back returns to the
     * previous page. Resetting isLeftSwipe to null makes every later openFragment call a plain
     * replace.
     */
    private void openFragmentInLeftSwipe(Fragment fragment){
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in, 0)
                .replace(R.id.container, fragment).addToBackStack(null)
                .commit();
                isLeftSwipe = null;
    }

    /**
     * Animates only the exiting page; as with the left swipe, it adds to the back stack and then
     * resets isLeftSwipe to null.
     */
    private void openFragmentInRightSwipe(Fragment fragment){
        getSupportFragmentManager().beginTransaction().setCustomAnimations(0, R.anim.slide_out)
                .replace(R.id.container, fragment).addToBackStack(null)
                .commit();
                isLeftSwipe = null;
    }

    private void openFragment(Fragment fragment) {
       // The initial value is the same "true" literal, so the first page shown takes the
       // left-swipe path. After that isLeftSwipe is null, and the plain replace below is used,
       // which adds nothing to the back stack.
       if(isLeftSwipe == "true"){
        openFragmentInLeftSwipe(fragment);
       }else if( isLeftSwipe == "false" ){
        openFragmentInRightSwipe(fragment);
       }else{
        getSupportFragmentManager().beginTransaction()
        .replace(R.id.container, fragment)
        .commit();
       }
    }

    /**
     * When the container is empty, remove gets a null fragment; any exception thrown here is only
     * logged.
     */
    private void removeFragment() {
        try{
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment =  fragmentManager.findFragmentById(R.id.container);
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit();
        } catch (Exception e) {
            Log.d(Tag, e.getMessage());
        }

    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_rescan) {
            // The rescan flag is set again after the cache clear, because inside it
            // clearSharedPref runs after its own set call.
            clearPreviousMeasurementsCache();
            SharedPref.getInstance(this).setIsFromRescan(true);
            Context context = getBaseContext();
            PackageManager packageManager = context.getPackageManager();
            // Relaunches the app's launch activity in a new task, with the old task cleared. The
            // new MainActivity then sees the rescan flag in onCreate and starts at page 0.
            Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else if (item.getItemId() == R.id.nav_privacy_policy) {
            // Page 10 matches no case in playNext, so Next does nothing here. In onResume,
            // playVideo(10) falls to the default case.
            pagePosition = 10;
            openFragment(new PrivacyPolicyFragment());
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            // Close the drawer if it's open
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


//Download video callbacks
    @Override
    public void onSuccess(String filePath, boolean isAlreadyDownloaded) {
        // The flag is reset before anything else, so a later checkVideoAvailable may start a fresh
        // download if needed.
        videoDownloading = false;
        ProgressDialogCommon.hideLoader();
        // Opens the camera page only if a user was waiting behind the loader; a background
        // download that finishes unseen leaves the current page as it is.
        if(loaderVisible){
            playVideo(4);
        }
        loaderVisible = false;

    }

    @Override
    public void onFailure(String filePath, String message) {
        videoDownloading = false;
        ProgressDialogCommon.hideLoader();
        // The error is shown only to a user who was waiting; a failed background download stays
        // silent, and the next checkVideoAvailable retries it.
        if(loaderVisible){
            MessageDialog.showInternetError(this);
            }
        loaderVisible = false;
    }




    /**
     * Resets the global profile and capture settings to their starting values and wipes stored
     * preferences, so the next launch starts a new measurement.
     */
    public void clearPreviousMeasurementsCache(){
        Constants.reqWidth = 2160;
        Constants.reqHeight = 3840;
        Constants.MALE = "Male";
        Constants.FEMALE = "Female";
        Constants.KIDS = "Kids";
        Constants.ageGroup = 0;
        Constants.name=null;
        Constants.email =null;
        Constants.isMale = true;
        SharedPref.getInstance(this).setIsFromRescan(true);
        SharedPref.getInstance(this).clearSharedPref();
    }


    /**
     * Does the same reset as clearPreviousMeasurementsCache but leaves reqWidth and reqHeight as
     * they are. It then prints the cleared globals and the stored values to standard output.
     */
    public void clearPreviousPopUpCache(){
        Constants.MALE = "Male";
        Constants.FEMALE = "Female";
        Constants.KIDS = "Kids";
        Constants.ageGroup = 0;
        Constants.name=null;
        Constants.email =null;
        Constants.isMale = true;
        SharedPref.getInstance(this).setIsFromRescan(true);
        SharedPref.getInstance(this).clearSharedPref();

        System.out.println(Constants.email);
        System.out.println(Constants.isMale);
        System.out.println(Constants.ageGroup);

        sharedPref = SharedPref.getInstance(this);

        System.out.println(sharedPref.isMale());
        System.out.println(sharedPref.getName());
        System.out.println(sharedPref.getAgeGroup());

    }


}
