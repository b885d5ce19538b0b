/*
 * Returns the avatar bitmap held by GameServicesHelper as AIR BitmapData, or null when none is
 * held. The pixels are read out, red and blue are swapped, and they are copied into the BitmapData
 * buffer. After that the helper is asked to dispose its loaded avatar.
 */
package com.gs.ane.googlegames.functions;

import android.graphics.Bitmap;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREBitmapData;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.gs.ane.googlegames.helper.GameServicesHelper;
import com.gs.ane.googlegames.utils.AIR;

public class GetLoadedAvatarFunction extends BaseFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		super.call(context, args);
		
		AIR.getInstance().log("GoogleGamesANE::GetLoadedAvatar");
		
		Bitmap bmp = GameServicesHelper.getInstance().getLoadedAvatar();
		FREBitmapData fbmp = null;
		if (bmp != null) {
			fbmp = convertBitmapToFreBitmap(bmp);
			// This runs even when conversion returned null after an FRE exception.
			GameServicesHelper.getInstance().disposeLoadedAvatar();
		}
		
		return fbmp;
	}

	private FREBitmapData convertBitmapToFreBitmap(Bitmap bitmap) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		// One int per pixel, stored row by row; a 96 by 96 avatar gives 9216 entries.
		int[] pix = new int[w * h];
		boolean hasAlpha = bitmap.hasAlpha();
		bitmap.getPixels(pix, 0, w, 0, 0, w, h);

		// Swap red and blue channels; force opaque alpha if the source has none
		for (int i = 0; i < pix.length; i++) {
			// Example: 0xFF112233 gives r 0x330000, g 0x2200, b 0x11, and the result is
			// 0xFF332211.
			int color = pix[i];
			int r = (color & 0xff) << 16;
			int g = color & 0xff00;
			int b = (color & 0xff0000) >> 16;
			int a = hasAlpha ? (color & 0xff000000) : 0xff000000;
			pix[i] = a | r | g | b;
		}

		Bitmap temp = Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);

		Byte[] b = {0,0,0,0};
		FREBitmapData bd = null;

		try {
			// copyPixelsToBuffer below writes the bitmap's own pixel layout unchanged, which is
			// why the channels were swapped above.
			bd = FREBitmapData.newBitmapData(temp.getWidth(), temp.getHeight(), true, b );
			bd.acquire();
			// write pixels
			temp.copyPixelsToBuffer(bd.getBits());

			// Release bits
			bd.release();
		} catch (FREWrongThreadException e) {
			AIR.getInstance().log("GameServices::GetLoadedAvatar::FREWrongThreadException");
		} catch (FREInvalidObjectException e) {
			AIR.getInstance().log("GameServices::GetLoadedAvatar::FREInvalidObjectException");
		} catch (FREASErrorException e) {
			AIR.getInstance().log("GameServices::GetLoadedAvatar::FREASErrorException");
		}
		
		// The temporary bitmap is recycled whether or not the copy succeeded; bd is null if
		// newBitmapData threw.
		temp.recycle();

		return bd;
	}
}
