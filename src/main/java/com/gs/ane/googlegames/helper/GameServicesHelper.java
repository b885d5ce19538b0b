/*
 * Wraps Google Play sign-in and the Games leaderboard, achievement and player clients in one
 * shared instance that reports back through a GameServicesCallback. init must run before any other
 * instance method, because each one calls mCallback. Sign-in runs as a chain: silentSignIn, or
 * signIn plus the host forwarding onActivityResult, leads to handleSignInResult, which stores the
 * account and calls loadPlayer, and then handlePlayer sets the player id and dispatches
 * AUTH_SUCCESS with player JSON. isAuthenticated reads the stored account and player id to gate
 * the leaderboard, achievement and avatar calls. A loaded avatar bitmap stays in a field until
 * disposeLoadedAvatar recycles it.
 */
package com.gs.ane.googlegames.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.gs.ane.googlegames.events.GameServicesEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class GameServicesHelper
{
	/**
	 * Counts Play services as supported when they are available or when the failure code is one
	 * the user can resolve; any other code returns false.
	 */
	public static boolean isSupported(Context ctx)
    {
    	GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    	int res = googleAPI.isGooglePlayServicesAvailable(ctx);
        return res == ConnectionResult.SUCCESS || googleAPI.isUserResolvableError(res);
    }
	
	private GameServicesHelper()
	{

	}
	
	/**
	 * Creates the single instance on the first call and returns that same object afterwards, so
	 * all account and player state is shared by every caller.
	 */
	public static GameServicesHelper getInstance()
	{
		if (mInstance == null) mInstance = new GameServicesHelper();
		return mInstance;
	}	
	
	/**
	 * Must be called before the other instance methods, which dereference mCallback; until then
	 * onActivityResult ignores results because it checks for a null callback.
	 */
	public void init(String webClientId, GameServicesCallback callback)
	{
		this.mWebClientId = webClientId;
		this.mCallback = callback;
	}

    /**
     * Builds a new client on each call with the default games sign-in options, bound to the
     * application context rather than the activity.
     */
    private GoogleSignInClient allocClient()
    {
    	final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        return GoogleSignIn.getClient(mCallback.getActivity().getApplicationContext(), gso);
    }
    
	/**
	 * Shows no UI: when services are unavailable, handleAvailabilityError runs with bSilent true
	 * and only dispatches AUTH_ERROR; otherwise the result arrives asynchronously in
	 * handleSignInResult.
	 */
	public void silentSignIn()
	{
		mCallback.log("attempt to silentSignIn...");
		
    	final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    	int resultCode = googleAPI.isGooglePlayServicesAvailable(mCallback.getActivity());
    	
    	if (resultCode != ConnectionResult.SUCCESS)
    	{
    		mCallback.log("but service not available " + resultCode);
    		handleAvailabilityError(resultCode, true);
    	}
    	else
    	{
    		final Task<GoogleSignInAccount> task = allocClient().silentSignIn();
    		task.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>()
    		{
    			@Override
    			public void onComplete(@NonNull Task<GoogleSignInAccount> task)
    			{
    				handleSignInResult(task);
    			}
    		});
    	}
	}
	
	/**
	 * Interactive flow: launches the sign-in activity under RC_SIGN_IN, and continues only when
	 * the host activity passes its result to onActivityResult.
	 */
	public void signIn()
	{
		mCallback.log("attempt to signIn...");
		
    	final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    	int resultCode = googleAPI.isGooglePlayServicesAvailable(mCallback.getActivity());
    	
    	if (resultCode != ConnectionResult.SUCCESS)
    	{
    		mCallback.log("attempt to resolve resultCode=" + resultCode);
    		handleAvailabilityError(resultCode, false);
    	}
    	else
    	{
    		// start the asynchronous sign in flow
    		final Intent intent = allocClient().getSignInIntent();
    		mCallback.log("start login Intent");
    		Activity ac = mCallback.getActivity();
    		mCallback.log("1 hash="+ac.hashCode());
    		ac.startActivityForResult(intent, RC_SIGN_IN);
    		mCallback.log("2 hash="+ac.hashCode());
    	}
	}
	
	/**
	 * Clears only the local account and player id, which makes isAuthenticated false so the gated
	 * methods log a warning and return; no call is made on the sign-in client.
	 */
	public void signOut()
	{
		if (!isAuthenticated()) return;
		mCallback.log("attempt to signOut...");
		mAccount = null;
		mPlayerId = null;
	}
	
	/**
	 * Both branches dispatch AUTH_ERROR; for a resolvable code outside silent mode an error dialog
	 * is shown as well, under RC_ERROR_UI.
	 */
	private void handleAvailabilityError(int resultCode, boolean bSilent)
	{
    	final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
    	if (googleAPI.isUserResolvableError(resultCode))
    	{
        	mCallback.dispatchEvent(GameServicesEvent.AUTH_ERROR, "service user-resolvable error " + resultCode);
    		if (!bSilent)
    		{
    			mCallback.log("show apiAvailability.getErrorDialog");
    			googleAPI.getErrorDialog(mCallback.getActivity(), resultCode, RC_ERROR_UI).show();
    		}
    	}
    	else
    	{
        	mCallback.dispatchEvent(GameServicesEvent.AUTH_ERROR, "service not available error " + resultCode);
    	}
	}

	/**
	 * Only RC_SIGN_IN is handled. RESULT_CANCELED is reported as AUTH_CANCELED at once; any other
	 * result code, RESULT_OK included, is turned into a task so the status is read from the
	 * returned intent.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
		if (requestCode == RC_SIGN_IN && mCallback != null)
		{
    		Task<GoogleSignInAccount> task;
			
        	switch (resultCode)
    		{
    			case Activity.RESULT_CANCELED:
    				mCallback.dispatchEvent(GameServicesEvent.AUTH_CANCELED, "signIn activity cancelled");
    				break;
    				
    			default:
    				task = GoogleSignIn.getSignedInAccountFromIntent(data);
    				handleSignInResult(task);
    				break;
    		}
		}
    }	
	
	/**
	 * Clears mAccount first so a failed attempt never leaves a previous account in place. If
	 * getResult returns null without throwing, status keeps its initial -1 and AUTH_ERROR reports
	 * getStatusCode=-1.
	 */
	private void handleSignInResult(@NonNull Task<GoogleSignInAccount> task)
	{
		mCallback.log("handleSignInResult...");
		
		int status = -1;
		mAccount = null;
		
		try
        {
            mAccount = task.getResult(ApiException.class);
        }
		catch (ApiException ex)
        {
            status = ex.getStatusCode();
            
	    	mCallback.log("unable to login "+ex.getMessage());
	    	mCallback.log("error code="+status);

            mAccount = null;
        }
		
        if (mAccount == null)
        {
        	switch (status)
        	{
        		// A user cancel becomes AUTH_CANCELED; every other status, such as a network
        		// error, becomes AUTH_ERROR carrying the numeric code.
        		case GoogleSignInStatusCodes.SIGN_IN_CANCELLED:
        			mCallback.dispatchEvent(GameServicesEvent.AUTH_CANCELED, "signIn cancelled");
        			break;
					
        		default:
        			mCallback.dispatchEvent(GameServicesEvent.AUTH_ERROR, "unable to get account, getStatusCode=" + status);
        			break;
        	}
        }
        else
        {
        	mCallback.log("json='"+mAccount.zzaap()+"'");
        	
        	// No success event yet; AUTH_SUCCESS is dispatched only after the player loads in
        	// handlePlayer.
        	loadPlayer();
        }
	}		

	private void loadPlayer()
	{
        mCallback.log("attempt to load Player...");
            
        // mAccount is non-null here because handleSignInResult calls this only after a successful
        // sign-in.
        PlayersClient cli = Games.getPlayersClient(mCallback.getActivity().getApplicationContext(), mAccount); 
        Task<Player> task = cli.getCurrentPlayer();
        
        task.addOnCompleteListener(new OnCompleteListener<Player>()
		{
			@Override
			public void onComplete(@NonNull Task<Player> task)
			{
				handlePlayer(task);
			}
		});
	}
	
	/**
	 * Success requires both a stored account and a non-empty player id.
	 */
	private void handlePlayer(@NonNull Task<Player> task)
	{
        mCallback.log("handlePlayer...");
                
        int status = 0;
        mPlayerId = null;
        Player player = null;
        
        try
        {
            player = task.getResult(ApiException.class);
            mPlayerId = player.getPlayerId();
        }
        catch(ApiException ex)
        {
            status = ex.getStatusCode();
            
        	mCallback.log("unable to load player"+ex.getMessage());
	    	mCallback.log("error code="+status);
            
            mPlayerId = null;
        }
               
        // status stays 0 when the task succeeded but returned an empty or null player id, so that
        // case is reported as getStatusCode=0.
        if (!isAuthenticated()) 
        {
        	// fail
        	mCallback.dispatchEvent(GameServicesEvent.AUTH_ERROR, "unable to load Player, getStatusCode=" + status);
        }
        else
        {
        	// playerId, displayName, iconUrl
         	JSONObject obj = new JSONObject();
         	// Produces for example {"playerId":"p1","displayName":"Ann"}, with iconImageUri added
         	// only when the player has an icon image.
         	try
         	{
		    	obj.put("playerId", player.getPlayerId());
		    	obj.put("displayName", player.getDisplayName());
		    	if (player.hasIconImage()) obj.put("iconImageUri", player.getIconImageUri().toString());
         	}
         	catch (JSONException ex)
         	{
         		obj = null;
         	}
         	
      		if (obj != null)
      		{
      			mCallback.dispatchEvent(GameServicesEvent.AUTH_SUCCESS, obj.toString());
      		}
      		else
      		{
      			mCallback.dispatchEvent(GameServicesEvent.AUTH_ERROR, "unable to encode Player json");
      		}
        }
	}
	
	/**
	 * True only after the full chain of sign-in then player load has succeeded; signOut and any
	 * failed attempt make it false.
	 */
	public boolean isAuthenticated()
	{
		return (mAccount != null && mPlayerId != null && mPlayerId.length() > 0);
	}
	
	public String getPlayerId()
	{
		return mPlayerId;
	}
	
	public void showTopUI(String id)
	{
		mCallback.log("show top id='"+id+"'");
		// Each public game method uses this guard: without authentication it logs a warning and
		// returns without dispatching any event.
		if (!isAuthenticated()) { mCallback.log("WARNING: need login"); return; }
		
		Task<Intent> task = Games.getLeaderboardsClient(mCallback.getActivity().getApplicationContext(), mAccount).getLeaderboardIntent(id);
		// Only success is handled; if getting the intent fails, nothing is logged or dispatched.
		task.addOnSuccessListener(new OnSuccessListener<Intent>()
		{
			@Override
			public void onSuccess(Intent intent)
			{
				mCallback.getActivity().startActivityForResult(intent, RC_LEADERBOARD_UI);
			}
		});
	}
	
	public void submitXP(String id, long xp)
	{
		mCallback.log("submit xp="+xp+" to top='"+id+"'");
		if (!isAuthenticated()) { mCallback.log("WARNING: need login"); return; }
		
		// Fire-and-forget: the returned task is not observed, so the caller gets no confirmation.
		Games.getLeaderboardsClient(mCallback.getActivity().getApplicationContext(), mAccount).submitScore(id, xp);
	}	
	
	public void loadXP(String id)
	{
		mCallback.log("load xp");
		if (!isAuthenticated()) { mCallback.log("WARNING: need login"); return; }

		LeaderboardsClient client = Games.getLeaderboardsClient(mCallback.getActivity().getApplicationContext(), mAccount);
		// Requests the player's weekly score on the public leaderboard; the score and rank are
		// only logged, and nothing is dispatched to the callback.
		Task<AnnotatedData<LeaderboardScore>> task = client.loadCurrentPlayerLeaderboardScore(id, LeaderboardVariant.TIME_SPAN_WEEKLY, LeaderboardVariant.COLLECTION_PUBLIC);
		task.addOnCompleteListener(new OnCompleteListener<AnnotatedData<LeaderboardScore>>()
		{
			@Override
			public void onComplete(@NonNull Task<AnnotatedData<LeaderboardScore>> task)
			{
				mCallback.log("got onComplete::Task<AnnotatedData<LeaderboardScore>>");
				
				try
	            {
	                // getResult is reached only for a successful task, so the ApiException catch
	                // covers the case where getResult throws.
	                if (task.isSuccessful())
	                {
	                	mCallback.log("task OK");
	                	
		                AnnotatedData<LeaderboardScore> aData = task.getResult(ApiException.class);
		                if (aData != null)
		                {
		                	mCallback.log("data OK");
		                }
		                
		                LeaderboardScore p = aData.get();
		                if (p != null)
		                {
		                	mCallback.log("score OK");
		                	
		                	long xp = p.getRawScore();		                	
		                	mCallback.log("p.xp="+xp);
		                	
		                	long rank = p.getRank();
		                	mCallback.log("p.rank="+rank);
		                }
		                else
		                {
		                	mCallback.log("p.xp=null");
		                }
		                
	                }
	                else
	                {
	                	mCallback.log("task failure");
	                }
	            }
	            catch(ApiException ex)
	            {
	            	mCallback.log("unable to load xp "+ex.getMessage());
	            	mCallback.log("error code="+ex.getStatusCode());
	            }
			}
		});
		
	}
	
	public void showAchievesUI()
	{
		mCallback.log("show achieves ui");
		if (!isAuthenticated()) { mCallback.log("WARNING: need login"); return; }
		
		Task<Intent> task = Games.getAchievementsClient(mCallback.getActivity().getApplicationContext(), mAccount).getAchievementsIntent();
		task.addOnSuccessListener(new OnSuccessListener<Intent>()
		{
			@Override
			public void onSuccess(Intent intent)
			{
				mCallback.getActivity().startActivityForResult(intent, RC_ACHIEVES_UI);
			}
		});
	}	
	
	public void unlockAchieve(String id)
	{
		mCallback.log("unlock achieve id="+id);
		if (!isAuthenticated()) { mCallback.log("WARNING: need login"); return; }
		
        AchievementsClient client = Games.getAchievementsClient(mCallback.getActivity().getApplicationContext(), mAccount);
        client.unlock(id);
	}
	
	/**
	 * Reuses one listener across calls; the result arrives in OnImageLoadedCallback, which stores
	 * the bitmap and dispatches a success or error event.
	 */
	public void loadAvatar(String uri)  // url
	{
		mCallback.log("load avatar uri="+uri);
		if (!isAuthenticated()) { mCallback.log("WARNING: need login"); return; }
		
		if (onImageLoadedCallback == null) onImageLoadedCallback= new OnImageLoadedCallback(); 
		ImageManager imageManager = ImageManager.create(mCallback.getActivity().getApplicationContext());
		imageManager.loadImage(onImageLoadedCallback, Uri.parse(uri));
	}
	
	/**
	 * Returns the most recently loaded avatar, or null before any load or after
	 * disposeLoadedAvatar.
	 */
	public Bitmap getLoadedAvatar()
	{
		return mCurrentLoadedUriImage;
	}
	
	public void disposeLoadedAvatar()
	{
	    // recycle frees the pixel memory, so a bitmap obtained earlier from getLoadedAvatar must
	    // not be drawn after this.
	    if (mCurrentLoadedUriImage != null)
	    {
	    	mCurrentLoadedUriImage.recycle();
	    	mCurrentLoadedUriImage = null;
	    }
	}		
		
	// consts
	
	public static final String TAG = "GoogleGamesANE";
	/**
	 * Request codes passed to startActivityForResult; onActivityResult acts only on RC_SIGN_IN.
	 */
	public static final int RC_SIGN_IN = 9001;
	public static final int RC_ACHIEVES_UI = 9003;
	public static final int RC_LEADERBOARD_UI = 9004;
	public static final int RC_ERROR_UI =9005;
	
	private static GameServicesHelper mInstance = null;
	
	private String mWebClientId = null;
	private GameServicesCallback mCallback = null;
	
	// The currently signed in account
	private GoogleSignInAccount mAccount = null;
	private String mPlayerId = null;
	
	// for loadAvatar result
	private Bitmap mCurrentLoadedUriImage;
	private OnImageLoadedCallback onImageLoadedCallback = null;
	/**
	 * An inner class rather than a static nested class so that it can reach mCallback and
	 * mCurrentLoadedUriImage of the shared instance.
	 */
	class OnImageLoadedCallback implements ImageManager.OnImageLoadedListener
	{
		@Override
		public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable)
		{
	        if (drawable == null)
	        {
	        	mCallback.dispatchEvent(GameServicesEvent.LOAD_AVATAR_ERROR, "unable to load " + uri.toString());
	        	return;
	        }
	        // Expects the image manager to return a BitmapDrawable; any other drawable type would
	        // throw ClassCastException at this cast.
	        BitmapDrawable bd = (BitmapDrawable)drawable;
	        // Replaces the stored reference; an earlier bitmap is recycled only through
	        // disposeLoadedAvatar, not here.
	        mCurrentLoadedUriImage = bd.getBitmap();
		        
	        mCallback.log("onImageLoaded " + uri.toString());
	        mCallback.dispatchEvent(GameServicesEvent.LOAD_AVATAR_SUCCESS, uri.toString());
		}
	}		
}
