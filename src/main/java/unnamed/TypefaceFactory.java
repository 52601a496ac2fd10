/*
 * The shared impl instance delegates to TypefaceCompat.createFromFontInfo with a null
 * CancellationSignal, so the call cannot be cancelled from here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

/** Builds a typeface from fetched font files (androidx TypefaceCompat). */
public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    /**
     * style takes Typeface style constants such as Typeface.BOLD.
     */
    public Typeface createFromFontResults(Context context, FontsContractCompat.FontInfo[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, null, fonts, style);
    }
}
