// Writes the placeholder art that carries a word: one solid rounded square in its own colour with
// the word in white, 96x96 px in src/main/res/drawable-xxxhdpi (24dp). Run from the project root:
//   java tools/PlaceholderWords.java
// A line break in a word ("Not\nspam") draws two lines.
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

public class PlaceholderWords {
    static final String[][] ART = {
        {"word_back", "Back", "37474F"}, {"text_sms_close_icon_close", "Close", "212121"},
        {"word_call", "Call", "2E7D32"}, {"word_info", "Info", "1565C0"}, {"word_search", "Find", "6A1B9A"},
        {"word_more", "More", "5D4037"}, {"word_all", "All", "00695C"}, {"word_copy", "Copy", "283593"},
        {"word_delete", "Del", "C62828"}, {"word_share", "Share", "AD1457"}, {"word_forward", "Fwd", "00838F"},
        {"word_star", "Star", "BF360C"}, {"word_archive", "Keep", "5D4037"}, {"word_block", "Block", "B71C1C"},
        {"word_spam", "Spam", "6A1B9A"}, {"word_not_spam", "Not\nspam", "2E7D32"}, {"word_clear", "Clear", "455A64"},
        {"word_camera", "Photo", "1565C0"}, {"word_gallery", "Album", "2E7D32"}, {"word_contact", "Card", "00695C"},
        {"word_location", "Map", "BF360C"}, {"word_schedule", "Later", "6A1B9A"}, {"word_emoji", "Emoji", "AD1457"},
        {"word_attach", "Add", "5D4037"}, {"word_voice", "Voice", "00838F"}, {"word_send", "Send", "1565C0"},
        {"word_pick", "Pick", "2E7D32"}, {"word_video", "Video", "00838F"}, {"word_symbol", "Symbol", "6A1B9A"},
        {"word_file", "File", "5D4037"}, {"word_music", "Music", "AD1457"}, {"word_calendar", "Event", "283593"},
        {"word_quick", "Quick", "33691E"},
        // the SIM choice's states: SIM 1, SIM 2, none chosen
        {"iv_sim1_selected", "SIM 1", "2E7D32"}, {"iv_sim2_selected", "SIM 2", "BF360C"}, {"iv_no_sim_selected", "SIM", "616161"},
    };

    public static void main(String[] args) throws Exception {
        File dir = new File("src/main/res/drawable-xxxhdpi");
        dir.mkdirs();
        for (String[] art : ART) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(new Color(Integer.parseInt(art[2], 16)));
            g.fillRoundRect(0, 0, 96, 96, 28, 28);
            String[] lines = art[1].split("\n");
            Font font = null;
            FontMetrics m = null;
            int cap = 0;
            for (int size = 44; size > 8; size--) {
                font = new Font("DejaVu Sans Condensed", Font.BOLD, size);
                m = g.getFontMetrics(font);
                cap = (int) font.createGlyphVector(g.getFontRenderContext(), "H").getVisualBounds().getHeight();
                int widest = 0;
                for (String line : lines) widest = Math.max(widest, m.stringWidth(line));
                if (widest <= 86 && cap * (lines.length * 3 - 1) / 2 <= 80) break;
            }
            g.setFont(font);
            g.setColor(Color.WHITE);
            // Cap-height lines half a cap apart, centred as a block.
            int y = (96 - cap * (lines.length * 3 - 1) / 2) / 2 + cap;
            for (String line : lines) {
                g.drawString(line, (96 - m.stringWidth(line)) / 2, y);
                y += cap * 3 / 2;
            }
            g.dispose();
            ImageIO.write(image, "png", new File(dir, art[0] + ".png"));
        }
    }
}
