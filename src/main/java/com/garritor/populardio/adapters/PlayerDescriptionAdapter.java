/*
 * Feeds ExoPlayer's PlayerNotificationManager what it shows for the station being played: the
 * station name as the title, its genre as the text, and a large icon. The icon is not loaded from
 * anywhere but painted on demand as a small bitmap holding the station's first two letters in
 * upper case. All three values come from the one radio held by setCurrentRadio, so switching
 * stations means calling it again.
 */
package com.garritor.populardio.adapters;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.Nullable;

import com.garritor.populardio.R;
import com.garritor.populardio.data.models.RadioResponse;
import com.garritor.populardio.utils.ConverterUtil;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

/**
 * A player notification adapter that displays the radio currently playing in the top of the
 * notification bar / shade if the user goes out from the app.
 */
public class PlayerDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * Used only to read resources for the icon's fallback text and its color.
     */
    private Context mContext;
    /**
     * Every content getter reads this, so setCurrentRadio must run before the notification manager
     * first queries the adapter.
     */
    private RadioResponse currentRadio;

    public PlayerDescriptionAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public String getCurrentContentTitle(Player player) {
        return currentRadio.getRadioName();
    }

    @Nullable
    @Override
    public PendingIntent createCurrentContentIntent(Player player) {
        // Returning null attaches no tap action to the notification.
        return null;
    }

    @Nullable
    @Override
    public String getCurrentContentText(Player player) {
        return currentRadio.getRadioGenre();
    }

    @Nullable
    @Override
    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
        String radioLogoText = mContext.getResources().getString(R.string.default_radio_station_name);
        // Names shorter than two characters keep the default station string; otherwise "Rock FM"
        // becomes "RO".
        if (currentRadio.getRadioName().length() >= 2) {
            radioLogoText = currentRadio.getRadioName().substring(0, 2).toUpperCase();
        }

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ConverterUtil.convertDpToPixel(20));
        textPaint.setColor(mContext.getResources().getColor(R.color.appWhite));
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Drawing at y = -ascent puts the tops of the tallest glyphs at the bitmap's top edge; the
        // extra 5 dp passed to drawText then shifts the letters down from there.
        float baseline = -textPaint.ascent(); // ascent() is negative

        // An ARGB_8888 bitmap starts fully transparent, so only the painted letters show in the
        // icon.
        Bitmap image = Bitmap.createBitmap(ConverterUtil.convertDpToPixel(32), ConverterUtil.convertDpToPixel(32), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(radioLogoText, 0, baseline + ConverterUtil.convertDpToPixel(5), textPaint);
        return image;

    }

    public void setCurrentRadio(RadioResponse currentRadio) {
        this.currentRadio = currentRadio;
    }
}
