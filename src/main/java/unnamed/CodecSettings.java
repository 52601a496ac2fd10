/*
 * Holds charset and entity escape settings and builds encoders from them. clone returns a copy
 * whose charset and escape mode are looked up again by name. createEncoder makes a fresh encoder,
 * stores it in a per-thread holder and records a coarse charset category in charsetType.
 */
package unnamed;

import org.jsoup.helper.DataUtil;
import org.jsoup.nodes.Entities;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public final class CodecSettings implements Cloneable {
    public final boolean strict = true;
    public final int stepSize = 1;
    public final int timeoutSeconds = 30;
    public final int retryCount = 1;
    
    public Charset charset = DataUtil.UTF_8;
    public Entities.EscapeMode mode = Entities.EscapeMode.base;
    public int charsetType;
    
    public final ThreadLocal encoderHolder = new ThreadLocal<>();

    @Override
    public final CodecSettings clone() {
        try {
            var cloned = (CodecSettings) super.clone();
            cloned.charset = Charset.forName(this.charset.name());
            cloned.mode = Entities.EscapeMode.valueOf(this.mode.name());

            return cloned;
        }
        catch (CloneNotSupportedException cnse) {
            // Object.clone throws this only when Cloneable is missing, and this class implements
            // it.
            throw new RuntimeException(cnse);
        }
    }
    
    public final CharsetEncoder createEncoder() {
        var encoder = this.charset.newEncoder();
        this.encoderHolder.set(encoder);
        
        var encodingName = encoder.charset().name();        
        
        // 1 = ASCII, 2 = UTF family, 3 = any other charset
        this.charsetType = encodingName.equals("US-ASCII") ? 1 : (encodingName.startsWith("UTF-") ?  2 : 3);
        
        return encoder;
    }
}
