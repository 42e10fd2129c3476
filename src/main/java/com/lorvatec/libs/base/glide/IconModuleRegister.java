package com.lorvatec.libs.base.glide;

import android.content.Context;

import androidx.annotation.Keep;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

@Keep
@GlideModule
public class IconModuleRegister extends AppGlideModule {


    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        super.registerComponents(context, glide, registry);
        // The factory receives the registration context and is added for IconModel to InputStream
        // loading, after the base registration.
        IconModelLoaderFactory appIconLoaderFactory = new IconModelLoaderFactory(context);
        registry.append(IconModel.class, InputStream.class, appIconLoaderFactory);
    }
}
