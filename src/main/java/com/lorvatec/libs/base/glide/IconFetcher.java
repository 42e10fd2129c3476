package com.lorvatec.libs.base.glide;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Glide fetcher that turns an IconModel into PNG bytes. An archive path is read from the file,
 * otherwise the installed package name is used.
 */
@Keep
public class IconFetcher implements DataFetcher<InputStream> {

    public Context context;
    public IconModel model;
    public final PackageManager packageManager ;

    public IconFetcher(Context context, IconModel model) {
        this.context = context;
        this.model = model;
        packageManager = context.getPackageManager();
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Drawable ico = null;
        try {
            // A non-empty path takes precedence over the package name. If both are empty, ico
            // stays null and the load ends in the failure below.
            if(!TextUtils.isEmpty(model.getPath())){
                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(model.getPath(), 0);
                if(packageInfo!=null){
                    ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                    // getPackageArchiveInfo leaves the source paths unset, and loadIcon needs them
                    // to read resources from the archive file.
                    applicationInfo.sourceDir = model.getPath();
                    applicationInfo.publicSourceDir =model.getPath();
                    ico = applicationInfo.loadIcon(packageManager);
                }
            }else if(!TextUtils.isEmpty(model.getPkg())){
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(model.getPkg(), 0);
                ico = packageManager.getApplicationIcon(applicationInfo);
            }

            if (ico instanceof BitmapDrawable) {
                callback.onDataReady(bitmap2InputStream(((BitmapDrawable) ico).getBitmap()));
                return;
            }
            // Adaptive icons are not BitmapDrawables. Background and foreground are flattened into
            // one bitmap at the layer's intrinsic size.
            if (Build.VERSION.SDK_INT >= 26 && ico instanceof AdaptiveIconDrawable) {
                Drawable[] drawables = new Drawable[2];
                drawables[0] = ((AdaptiveIconDrawable) ico).getBackground();
                drawables[1] = ((AdaptiveIconDrawable) ico).getForeground();
                LayerDrawable layerDrawable = new LayerDrawable(drawables);
                Bitmap bitmap = Bitmap.createBitmap(layerDrawable.getIntrinsicWidth(), layerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                bitmap.setHasAlpha(true);
                Canvas canvas = new Canvas(bitmap);
                layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                layerDrawable.draw(canvas);

                callback.onDataReady(bitmap2InputStream(bitmap));
                return;

            }
            // Any other drawable type, or no drawable at all, is reported to Glide as a failed
            // load.
            throw new RuntimeException("error");
        } catch (Exception e) {
            e.printStackTrace();
            callback.onLoadFailed(e);
        }
    }

    /**
     * PNG is lossless and keeps the alpha channel, and the quality value of 100 has no effect for
     * PNG.
     */
    private InputStream bitmap2InputStream(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    @Override
    public void cleanup() {

    }

    @Override
    public void cancel() {

    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    /**
     * LOCAL, because icons come from installed packages or archive files on the device.
     */
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
