/*
 * Holds a fixed set of lists plus one Vl and an optional InputConfiguration, and can flatten its
 * sections into one read-only target list. createDefault gives an instance where every list is
 * empty and the input configuration is null.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CameraSessionConfig {
    public final InputConfiguration inputConfig;
    public final Vl config;
    public final ArrayList sections;
    public final List children;
    public final List footers;
    public final List extras;
    public final List headers;

    /**
     * headers, children, footers and extras are exposed only through read-only views. sections is
     * stored without a wrapper.
     */
    public CameraSessionConfig(ArrayList sectionList, ArrayList headerList,
       ArrayList childList, ArrayList footerList,
       ArrayList extraList, Vl vl, InputConfiguration inputConfiguration) {
        this.sections = sectionList;
        this.headers = Collections.unmodifiableList(headerList);
        this.children = Collections.unmodifiableList(childList);
        this.footers = Collections.unmodifiableList(footerList);
        this.extras = Collections.unmodifiableList(extraList);
        this.config = vl;
        this.inputConfig = inputConfiguration;
    }

    public static CameraSessionConfig createDefault() {
        ArrayList sectionList = new ArrayList();
        ArrayList emptyList = new ArrayList(0);
        ArrayList emptyList2 = new ArrayList(0);
        ArrayList emptyList3 = new ArrayList(0);
        ArrayList emptyList4 = new ArrayList(0);
        HashSet hashSet = new HashSet();
        oT options = oT.d();
        ArrayList emptyList5 = new ArrayList();
        Yb0 tags = rT.a();
        Object defaultOption = Vl.h;
        ArrayList itemList = new ArrayList(hashSet);
        mW optionsSnapshot = mW.a(options);
        Yb0 defaultTags = Yb0.b;
        // Copies every entry of the tag map from rT.a() into a new ArrayMap, so the default Vl
        // gets its own map instead of sharing the source.
        ArrayMap tagCopy = new ArrayMap();
        ArrayMap sourceTags = tags.a;
        for (String key : (Set<String>) sourceTags.keySet()) {
            tagCopy.put(key, sourceTags.get(key));
        }
        Vl defaultConfig = new Vl(itemList, optionsSnapshot, -1, emptyList5, false, new Yb0(tagCopy), null);
        return new CameraSessionConfig(sectionList, emptyList, emptyList2, emptyList3, emptyList4, defaultConfig, null);
    }

    /**
     * Goes section by section: each section's a, then its b entries. Sections x(a=p, b=[q, r]) and
     * y(a=s, b=[]) give [p, q, r, s]. Any b element that is not a tv throws ClassCastException.
     */
    public final List flattenTargets() {
        ArrayList targets = new ArrayList();
        Iterator sectionIterator = this.sections.iterator();
        while (sectionIterator.hasNext()) {
            Nf section = (Nf) sectionIterator.next();
            targets.add(section.a);
            Iterator childIterator = section.b.iterator();
            while (childIterator.hasNext()) {
                targets.add((tv) childIterator.next());
            }
        }
        return Collections.unmodifiableList(targets);
    }
}
