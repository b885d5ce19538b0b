/*
 * Sets up sound playback for the extension: gives the context a fresh empty sound list and a new
 * SoundPool, which PlaySound later reads, so this must run before any sound is played.
 */
package com.velvaren.nativeExtensions.anesounds.functions;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.velvaren.nativeExtensions.anesounds.ANESoundsContext;
import com.velvaren.nativeExtensions.anesounds.SoundInfo;

import java.util.ArrayList;

public class Initialize implements FREFunction {

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        ANESoundsContext anesc = (ANESoundsContext) context;
        anesc.sound = new ArrayList<SoundInfo>();

        // The default of 8 streams is kept when args[0] is missing or not an int, since the
        // exception is only logged.
        int maxStreams = 8;
        try {
            maxStreams = args[0].getAsInt();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AudioAttributes attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        anesc.soundPool = new SoundPool.Builder().setAudioAttributes(attr).setMaxStreams(maxStreams).build();

        // Hardware volume keys then adjust the music stream while this activity is in front.
        context.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

        return null;
    }
}
