package com.lorvatec.libs.base.glide;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

@Keep
public class IconModelLoader implements ModelLoader<IconModel, InputStream> {

    public Context context;

    public IconModelLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(IconModel appIconModel) {
        return true;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(IconModel model, int width, int height, Options options) {
        // The cache key is the same field the fetcher reads from, so the same package loaded by
        // path and by name gets separate cache entries.
        if (!TextUtils.isEmpty(model.getPath())) {
            return new ModelLoader.LoadData<>(new ObjectKey(model.getPath()),
                    new IconFetcher(context, model));
        } else {
            return new ModelLoader.LoadData<>(new ObjectKey(model.getPkg()),
                    new IconFetcher(context, model));
        }
    }


}
