/*
 * Record for one loaded sound; PlaySound passes its sound_id to SoundPool.play.
 */
package com.velvaren.nativeExtensions.anesounds;

public class SoundInfo {
    public int sound_id;
    public int id;
    public String path;
}
