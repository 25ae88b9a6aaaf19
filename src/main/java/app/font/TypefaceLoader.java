/*
 * Resolves a font resource id to its Typeface through ResourcesCompat.getFont, which throws
 * Resources.NotFoundException when the id names no font.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the typeface of a font resource.
 */
public final class TypefaceLoader
{
  public static Typeface load(Context context, int fontId) {
    return ResourcesCompat.getFont(context, fontId);
  }
}
