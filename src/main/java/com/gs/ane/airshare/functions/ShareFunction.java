/*
 * Joins the data properties of an array of share items into one newline-separated text and hands
 * it to the share helper. The AIR singleton's context is refreshed first, so an error event goes
 * to the calling context.
 */
package com.gs.ane.airshare.functions;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.gs.ane.airshare.events.ShareEvent;
import com.gs.ane.airshare.helper.AirShareHelper;
import com.gs.ane.airshare.utils.AIR;
import com.gs.ane.airshare.utils.FREObjectUtils;

public class ShareFunction extends BaseFunction {
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        super.call(context, args);

        FREArray data = (FREArray) args[0];
        try {
            String textToShare = getTextToShare(data);
            // Empty or whitespace-only text counts as no content: items with data " " and "" give
            // " ", which trims to empty, so an error event carrying "bad args" is sent instead of
            // sharing.
            if (textToShare.trim().length() == 0) {
                AIR.getInstance().dispatchEvent(ShareEvent.SHARE_ERROR, "bad args");
                return null;
            }
            AirShareHelper.getInstance().shareText(textToShare);
        } catch (Exception e) {
            e.printStackTrace();
            AIR.getInstance().dispatchEvent(ShareEvent.SHARE_ERROR,e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Skips items whose data is null or empty and puts a newline only between kept texts, e.g.
     * data "a", "", "b" gives "a\nb".
     */
    private String getTextToShare(FREArray data) throws FREWrongThreadException, FREInvalidObjectException, FRETypeMismatchException, FREASErrorException, FRENoSuchNameException {
        StringBuilder textToShare = new StringBuilder();
        for (long i = 0, m = data.getLength(); i < m; i++) {
            FREObject shareItem = data.getObjectAt(i);
            String text = FREObjectUtils.getString(shareItem.getProperty("data"));
            if (text == null || text.length() == 0) continue;
            if (textToShare.length() > 0) textToShare.append("\n");
            textToShare.append(text);
        }
        return textToShare.toString();
    }
}
