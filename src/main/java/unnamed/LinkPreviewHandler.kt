/*
 * Turns an HTTP response into link-preview data, pads a view by window insets, and stores boolean
 * toggles through AGMG_MasterClass.editor, with the constructor's classId picking what each method
 * does. The preview path in apply goes from the response's content type, to Open Graph meta tags,
 * then to fallbacks in the HTML. It returns a one-item Observable of the preview paired with its
 * image list.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.jsoup.Jsoup
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Element

import com.lanmetor.messages.smstexting.model.AGMG_PreviewData
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass

import java.io.StringReader
import java.util.AbstractMap
import java.util.Objects

import okhttp3.Response

class LinkPreviewHandler(val classId: Int) : OnApplyWindowInsetsListener, Function<Any, Any>, ConversationActionListener {

    // Pads the view by the insets of the mask used for this variant (143 for 8 and 14, 135 otherwise).
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val mask = when (classId) {
            8, 14 -> 143
            else -> 135
        }
        // The same insets object is returned unchanged, so it still reaches any later listeners.
        val values = insets.getInsets(mask)
        view.setPadding(values.left, values.top, values.right, values.bottom)
        return insets
    }

    /**
     * Only id 19 builds a preview; the input must then be an OkHttp Response, or the cast throws
     * ClassCastException.
     */
    override fun apply(o: Any): Any {
        when (classId) {
            19 -> {
                val response = o as Response
                val data = AGMG_PreviewData()
                val images = ArrayList<String>()
                val url = response.request.url.toString()
                // A null body skips all parsing, so the result is an empty AGMG_PreviewData with
                // no images.
                if (response.body != null) {
                    val contentType = response.body!!.contentType()
                    // A body with no Content-Type makes contentType() return null, so this throws
                    // NullPointerException.
                    Objects.requireNonNull(contentType)
                    val mainType = contentType!!.type
                    // An "image/png" response yields images = [request URL] and url = request URL.
                    // Any other non-text type, and any text subtype other than html, yields empty
                    // data.
                    if (mainType != "text") {
                        if (mainType == "image") {
                            images.add(url)
                            data.setUrl(url)
                        }
                    } else {
                        val textType = response.body!!.contentType()
                        Objects.requireNonNull(textType)
                        val subtype = textType!!.subtype
                        if (subtype == "html") {
                            // Parses the HTML body into a document tree
                            val html = response.body!!.string()
                            // The request URL is the base URI for resolving relative links.
                            val document = Jsoup.parse(html, url)
                                    // All og:image values are appended in document order, while a
                                    // repeated og:title, og:url or og:description overwrites the
                                    // earlier one. The "abs:" prefix resolves a relative path
                                    // against the request URL.
                                    val ogIterator = document.select("meta[property^=og:]").iterator()
                                    while (ogIterator.hasNext()) {
                                        val meta = ogIterator.next() as Element
                                        val property = meta.attr("property")
                                        when (property) {
                                            "og:image" -> images.add(meta.attr("abs:content"))
                                            "og:title" -> data.setTitle(meta.attr("content"))
                                            "og:url" -> data.setUrl(meta.attr("abs:content"))
                                            "og:description" -> data.setDescription(meta.attr("content"))
                                        }
                                    }
                                    // Falls back to the <title> inside <head>, creating <head> if it is absent
                                    if (StringUtil.isBlank(data.getTitle())) {
                                        val head = document.head()
                                        val titleElement = head.selectFirst("title")
                                        val title: String
                                        if (titleElement != null) {
                                            val rawTitle = titleElement.text()
                                            // For example, "  My\n  Page " becomes "My Page".
                                            title = StringUtil.normaliseWhitespace(rawTitle).trim { it <= ' ' }
                                        } else {
                                            // With no title element the title is set to an empty
                                            // string, so it stays blank.
                                            title = ""
                                        }
                                        data.setTitle(title)
                                    }
                                    // With no og:url, the request URL stands in.
                                    if (StringUtil.isBlank(data.getUrl())) {
                                        data.setUrl(url)
                                    }
                                    if (StringUtil.isBlank(data.getDescription())) {
                                        // Takes the first description meta tag whose content is
                                        // not blank, skipping empty ones.
                                        for (meta in document.select("meta[name=description]")) {
                                            val content = (meta as Element).attr("content")
                                            if (!StringUtil.isBlank(content)) {
                                                data.setDescription(content)
                                                break
                                            }
                                        }
                                    }
                                    if (StringUtil.isBlank(data.getDescription())) {
                                        // Jsoup's text() trims and collapses whitespace, so a
                                        // whitespace-only paragraph is skipped like an empty one.
                                        for (paragraph in document.select("p")) {
                                            if (!(paragraph as Element).text().isEmpty()) {
                                                data.setDescription(paragraph.text())
                                                break
                                            }
                                        }
                                    }
                                    // Runs only when no og:image was found; every img with a src
                                    // is added in document order. The "[src]" match also hits
                                    // scripts and frames, which the tag check drops.
                                    if (images.isEmpty()) {
                                        for (element in document.select("[src]")) {
                                            if ((element as Element).tagName() == "img") {
                                                images.add(element.attr("abs:src"))
                                            }
                                        }
                                    }
                        }
                    }
                }
                // The preview and its image list travel together as one key/value pair.
                val entry = AbstractMap.SimpleEntry(data, images)
                return Observable.just(entry)
            }

            else -> {
                // Every other id emits nothing and completes.
                return Observable.empty<Any>()
            }
        }
    }

    /**
     * Ids 25, 26 and 27 each map to their own key, and every other id writes "showNotification".
     * Each write is committed at once.
     */
    override fun onToggled(enabled: Boolean) {
        when (classId) {
            25 -> {
                AGMG_MasterClass.editor.putBoolean("spamEnabled", enabled)
                AGMG_MasterClass.editor.commit()
            }

            26 -> {
                AGMG_MasterClass.editor.putBoolean("mmsAuto", enabled)
                AGMG_MasterClass.editor.commit()
            }

            27 -> {
                AGMG_MasterClass.editor.putBoolean("notiBadge", enabled)
                AGMG_MasterClass.editor.commit()
            }

            else -> {
                AGMG_MasterClass.editor.putBoolean("showNotification", enabled)
                AGMG_MasterClass.editor.commit()
            }
        }
    }
}
