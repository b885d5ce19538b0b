/*
 * Plays one loaded sound through the context's SoundPool and returns the SoundPool stream ID to
 * the caller, or null when any argument, lookup or playback step throws.
 */
package com.velvaren.nativeExtensions.anesounds.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velvaren.nativeExtensions.anesounds.ANESoundsContext;
import com.velvaren.nativeExtensions.anesounds.SoundInfo;

public class PlaySound implements FREFunction {

    private static final int priority = 1;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        ANESoundsContext anesc = (ANESoundsContext) context;
        try {
            // Read the playback arguments
            int id = args[0].getAsInt();
            float leftVolume = (float) args[1].getAsDouble();
            float rightVolume = (float) args[2].getAsDouble();
            int loop = args[3].getAsInt();
            float rate = (float) args[4].getAsDouble();

            // Get the soundInfo from the ArrayList
            SoundInfo info = anesc.sound.get(id);

            // Play the sound
            int streamID = anesc.soundPool.play(info.sound_id, leftVolume, rightVolume, priority, loop, rate);
            // SoundPool reports a failed play as stream ID 0, which is still returned.
            return FREObject.newObject(streamID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
