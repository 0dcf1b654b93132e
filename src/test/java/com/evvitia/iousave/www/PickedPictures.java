package com.evvitia.iousave.www;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Part of the host (robolectric.properties): the media store reads a picked picture from its uri, as
 * Android does; Robolectric's own would hand back a blank 100 x 100 bitmap whatever was picked.
 */
@Implements(MediaStore.Images.Media.class)
public class PickedPictures {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver cr, Uri url) throws IOException {
        try (InputStream in = cr.openInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
