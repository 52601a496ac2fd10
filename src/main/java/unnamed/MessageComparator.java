/*
 * Orders pairs of values for sorting, with the kind field choosing both the value type and the
 * rule. Most kinds compare AGMG_MessageModel objects by passing the first message and the second
 * message's getSorted() value to MessageHelper.compareSorted. The message kinds differ only in how
 * a null argument is handled. Other kinds order music titles, image and Size areas, files by name
 * or date, byte arrays, and SortKeyHolder or SortKey keys. A kind is fixed at construction, so one
 * instance always applies the same rule.
 */
package unnamed;

import android.util.Size;

import com.lanmetor.messages.smstexting.activity.AGMG_MainActivity;
import com.lanmetor.messages.smstexting.activity.AGMG_PickMusicActivity;
import com.lanmetor.messages.smstexting.model.AGMG_ImageInfo;
import com.lanmetor.messages.smstexting.model.AGMG_MessageModel;
import com.lanmetor.messages.smstexting.model.AGMG_UserMusicModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * The MessageComparator class compares values of several kinds, chosen by {@code kind}: messages by their
 * sorted value, music titles, image areas (largest first), files, byte arrays, sizes and sort keys.
 */
public final class MessageComparator implements Comparator {

    /**
     * Kinds without a case of their own fall to the default SortKey comparison; a value of the
     * wrong type fails with ClassCastException.
     */
    public final int kind;

    /**
     * Constructs a new MessageComparator object.
     *
     * @param kind Selects which values are compared and how.
     */
    public MessageComparator(int kind) {
        this.kind = kind;
    }

    /**
     * Compares two values according to this comparator's kind.
     *
     * @param obj  The first value to compare.
     * @param obj2 The second value to compare.
     * @return An integer value indicating the relative order of the two values.
     */
    @Override
    public int compare(Object obj, Object obj2) {
        switch (kind) {
            case 18:
                // Kinds 18 and 19 have no null check, so a null on either side throws
                // NullPointerException.
                return MessageHelper.compareSorted((AGMG_MessageModel) obj, ((AGMG_MessageModel) obj2).getSorted());
            case 22:
                // Only the first FileNameUtil.prefixLength characters count: with a prefix length
                // of 4, "abcd_x" sorts before "abce_a". A name shorter than the prefix throws
                // StringIndexOutOfBoundsException.
                String substring = ((File) obj).getName().substring(0, FileNameUtil.prefixLength);
                String substring2 = ((File) obj2).getName().substring(0, FileNameUtil.prefixLength);
                return substring.compareTo(substring2);
            case 16:
                AGMG_UserMusicModel otherMusic = (AGMG_UserMusicModel) obj2;

                // Case is ignored, so "apple" sorts before "Banana"; plain compareTo would put
                // "Banana" first.
                return ((AGMG_UserMusicModel) obj).getTitle()
                        .compareToIgnoreCase(otherMusic.getTitle());
            case 11:
                AGMG_MessageModel message1 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message2 = (AGMG_MessageModel) obj2;
                // In kinds 0, 1 and 8 to 15 a null on either side returns 0, so a null counts as
                // equal to every message.
                return message1 != null && message2 != null ? MessageHelper.compareSorted(message1, message2.getSorted()) : 0;
            case 23:
                // Shorter arrays come first, whatever their bytes. Arrays of equal length are
                // compared byte by byte as signed values, so {1, 2} against {1, 5} gives 2 - 5 =
                // -3.
                byte[] left = (byte[]) obj;
                byte[] right = (byte[]) obj2;
                if (left.length == right.length) {
                    int i2 = 0;
                    while (i2 < left.length) {
                        byte leftByte = left[i2];
                        byte rightByte = right[i2];
                        if (leftByte != rightByte) {
                            // Bytes are signed, so 0x80 (-128) sorts before 0x7F (127).
                            return leftByte - rightByte;
                        }
                        i2 += 1;
                    }
                    return 0;
                }
                return left.length - right.length;
            case 20:
                // The arguments are swapped, so the most recently modified file comes first;
                // Long.compare avoids overflow in the difference.
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 19:
                return MessageHelper.compareSorted((AGMG_MessageModel) obj, ((AGMG_MessageModel) obj2).getSorted());
            case 17:
                AGMG_ImageInfo imageInfo2 = (AGMG_ImageInfo) obj;
                AGMG_ImageInfo imageInfo1 = (AGMG_ImageInfo) obj2;
                // obj2's area is compared with obj's, so larger images come first: 100x50 against
                // 40x40 gives 1600 compared with 5000, a negative result, which puts 100x50 first.
                return Integer.valueOf(imageInfo1.getDimension().getWidth() *
                                imageInfo1.getDimension().getHeight())
                        .compareTo(imageInfo2.getDimension().getWidth() *
                                imageInfo2.getDimension().getHeight());
            case 8:
                AGMG_MessageModel message3 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message4 = (AGMG_MessageModel) obj2;
                return message3 != null && message4 != null ? MessageHelper.compareSorted(message3, message4.getSorted()) : 0;
            case 1:
                AGMG_MessageModel message5 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message6 = (AGMG_MessageModel) obj2;
                return message5 != null && message6 != null ? MessageHelper.compareSorted(message5, message6.getSorted()) : 0;
            case 0:
                AGMG_MessageModel message7 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message8 = (AGMG_MessageModel) obj2;
                return message7 != null && message8 != null ? MessageHelper.compareSorted(message7, message8.getSorted()) : 0;
            case 9:
                AGMG_MessageModel message9 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message10 = (AGMG_MessageModel) obj2;
                return message9 != null && message10 != null ? MessageHelper.compareSorted(message9, message10.getSorted()) : 0;
            case 10:
                AGMG_MessageModel message11 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message12 = (AGMG_MessageModel) obj2;
                return message11 != null && message12 != null ? MessageHelper.compareSorted(message11, message12.getSorted()) : 0;
            case 12:
                AGMG_MessageModel message13 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message14 = (AGMG_MessageModel) obj2;
                return message13 != null && message14 != null ? MessageHelper.compareSorted(message13, message14.getSorted()) : 0;
            case 13:
                AGMG_MessageModel message15 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message16 = (AGMG_MessageModel) obj2;
                return message15 != null && message16 != null ? MessageHelper.compareSorted(message15, message16.getSorted()) : 0;
            case 14:
                AGMG_MessageModel message17 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message18 = (AGMG_MessageModel) obj2;
                return message17 != null && message18 != null ? MessageHelper.compareSorted(message17, message18.getSorted()) : 0;
            case 15:
                AGMG_MessageModel message19 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message20 = (AGMG_MessageModel) obj2;
                return message19 != null && message20 != null ? MessageHelper.compareSorted(message19, message20.getSorted()) : 0;
            case 25:
                // Orders by the SortKeyHolder's key field through that key's own compareTo.
                return (((SortKeyHolder) obj).key).compareTo(((SortKeyHolder) obj2).key);
            case 21:
                // Reversed name order: "b.txt" comes before "a.txt".
                return ((File) obj2).getName().compareTo(((File) obj).getName());
            case 2:
                AGMG_MessageModel message31 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message32 = (AGMG_MessageModel) obj2;
                // Kinds 2 to 7 place a null before any message and treat two nulls as equal.
                return message31 != null && message32 != null ? MessageHelper.compareSorted(message31, message32.getSorted()) : message31 == message32 ? 0 : message31 == null ? -1 : 1;
            case 3:
                AGMG_MessageModel message21 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message22 = (AGMG_MessageModel) obj2;
                return message21 != null && message22 != null ? MessageHelper.compareSorted(message21, message22.getSorted()) : message21 == message22 ? 0 : message21 == null ? -1 : 1;
            case 24:
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                // The areas are multiplied as long so that large sizes cannot overflow int, and
                // signum reduces the result to -1, 0 or 1. For 3x4 against 2x5, 12 - 10 gives 1.
                return Long.signum((long) size.getWidth() * size.getHeight() - (long) size2.getWidth() * size2.getHeight());
            case 4:
                AGMG_MessageModel message23 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message24 = (AGMG_MessageModel) obj2;
                return message23 != null && message24 != null ? MessageHelper.compareSorted(message23, message24.getSorted()) : message23 == message24 ? 0 : message23 == null ? -1 : 1;
            case 5:
                AGMG_MessageModel message25 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message26 = (AGMG_MessageModel) obj2;
                return message25 != null && message26 != null ? MessageHelper.compareSorted(message25, message26.getSorted()) : message25 == message26 ? 0 : message25 == null ? -1 : 1;
            case 6:
                AGMG_MessageModel message27 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message28 = (AGMG_MessageModel) obj2;
                return message27 != null && message28 != null ? MessageHelper.compareSorted(message27, message28.getSorted()) : message27 == message28 ? 0 : message27 == null ? -1 : 1;
            case 7:
                AGMG_MessageModel message29 = (AGMG_MessageModel) obj;
                AGMG_MessageModel message30 = (AGMG_MessageModel) obj2;
                return message29 != null && message30 != null ? MessageHelper.compareSorted(message29, message30.getSorted()) : message29 == message30 ? 0 : message29 == null ? -1 : 1;
            default:
                // Any kind not listed above, such as 26, orders SortKey objects by their key
                // field.
                return (((SortKey) obj).key).compareTo(((SortKey) obj2).key);
        }
    }
}
