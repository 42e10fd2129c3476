package com.lorvatec.libs.base.glide;

import android.content.Context;

import androidx.annotation.Keep;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

@Keep
public class IconModelLoaderFactory implements ModelLoaderFactory<IconModel, InputStream> {
    public Context context;

    public IconModelLoaderFactory(Context context) {
        this.context = context;
    }


    @Override
    public ModelLoader<IconModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // A new loader is built on each call, and all of them share the context given at
        // construction.
        return new IconModelLoader(context);
    }

    @Override
    public void teardown() {

    }
}
