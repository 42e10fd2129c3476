/*
 * Decides for each package whether a listener or package query includes it.
 */
package app.packages;

import android.content.pm.PackageInfo;

public interface PackageFilter
{
    public boolean accept(String packageName, PackageInfo packageInfo);
}
