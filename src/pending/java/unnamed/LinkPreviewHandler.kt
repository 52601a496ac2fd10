package unnamed

import android.view.View

import com.lanmetor.messages.smstexting.model.AGMG_PreviewData
import com.lanmetor.messages.smstexting.utils.AGMG_MasterClass

import java.io.StringReader
import java.util.AbstractMap
import java.util.Objects

import okhttp3.Response

class LinkPreviewHandler(val classId: Int) : InsetsApplyListener, ValueMapper, ToggleListener {

    // Pads the view by the insets of the mask used for this variant (143 for 8 and 14, 135 otherwise).
    override fun onApplyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val mask = when (classId) {
            8, 14 -> 143
            else -> 135
        }
        val values = insets.impl.getInsets(mask)
        view.setPadding(values.left, values.top, values.right, values.bottom)
        return insets
    }

    override fun apply(o: Any?): Any {
        when (classId) {
            19 -> {
                val response = o as Response
                val data = AGMG_PreviewData()
                val images = ArrayList<String>()
                val url = response.request().url().toString()
                if (response.body() != null) {
                    val contentType = response.body().contentType()
                    // A body with no content type fails here with a NullPointerException.
                    Objects.requireNonNull(contentType)
                    val mainType = contentType.type()
                    // Only text/html bodies are parsed. An image body becomes its own single image
                    // and link, and any other type leaves the preview empty apart from the
                    // returned, empty image list.
                    if (mainType != "text") {
                        if (mainType == "image") {
                            images.add(url)
                            data.setUrl(url)
                        }
                    } else {
                        val textType = response.body().contentType()
                        Objects.requireNonNull(textType)
                        val subtype = textType.subtype()
                        if (subtype == "html") {
                            // Parses the HTML body into a document tree
                            val html = response.body().string()
                            val treeParser = HtmlTreeParser()
                            val reader = StringReader(html)
                            val markupParser = MarkupParser(treeParser)
                            // The request URL is the base URI for resolving relative links and
                            // must not be null.
                            if (url == null) {
                                throw ValidationError("The parameter 'baseUri' must not be null.")
                            }
                            treeParser.document = HtmlDocument(url)
                            treeParser.document.parser = markupParser
                            treeParser.parser = markupParser
                            val options = ParseOptions.HTML_DEFAULT
                            treeParser.settings = options
                            // Input is read through a character buffer of 32768 characters.
                            val charReader = CharReader(reader, 32768)
                            treeParser.reader = charReader
                            val errors = markupParser.errors as ErrorList
                            charReader.lineOffsets = null
                            treeParser.currentToken = null
                            treeParser.tokenizer = HtmlTokenizer(treeParser.reader, errors)
                            treeParser.stack = ArrayList(32)
                            treeParser.seenTags = HashMap()
                            treeParser.baseUri = url
                            treeParser.mode = TreeInsertionMode.Initial
                            treeParser.originalMode = null
                            treeParser.baseUriSet = false
                            treeParser.headElement = null
                            treeParser.formElement = null
                            treeParser.formattingElements = ArrayList()
                            treeParser.modeStack = ArrayList()
                            treeParser.pendingCharacters = ArrayList()
                            treeParser.endTag = PlaceholderTag()
                            treeParser.framesetOk = true
                            treeParser.fosterInserts = false
                            val tokenizer = treeParser.tokenizer
                            // Runs the tokenizer state machine until a token is ready, then hands
                            // it to the tree parser; the loop ends only when the end-of-input
                            // token (type 6) has been processed.
                            while (true) {
                                if (!tokenizer.isEmitPending) {
                                    tokenizer.state.read(tokenizer, tokenizer.reader)
                                    continue
                                }
                                val chars = tokenizer.charsBuilder
                                val length = chars.length
                                val charToken = tokenizer.charToken
                                var token: ParseToken = charToken
                                // Buffered characters take precedence over a single pending
                                // string, and both over a pending non-character token, so text
                                // that comes before a tag reaches the tree parser first.
                                if (length != 0) {
                                    val text = chars.toString()
                                    // Clearing the builder before the next read stops the same
                                    // text being emitted twice.
                                    chars.delete(0, chars.length)
                                    charToken.data = text
                                    tokenizer.charsString = null
                                } else {
                                    val pending = tokenizer.charsString
                                    if (pending != null) {
                                        charToken.data = pending
                                        tokenizer.charsString = null
                                    } else {
                                        tokenizer.isEmitPending = false
                                        token = tokenizer.emitPending
                                    }
                                }
                                treeParser.process(token)
                                // The token is reset right after processing because the same token
                                // objects are reused for each emit.
                                token.reset()
                                // type 6: end of input reached
                                if (token.type == 6) {
                                    // Once the document is built, the reader, tokenizer, stack and
                                    // tag map are released; only the document is used from here
                                    // on.
                                    treeParser.reader.close()
                                    treeParser.reader = null
                                    treeParser.tokenizer = null
                                    treeParser.stack = null
                                    treeParser.seenTags = null
                                    val document = treeParser.document
                                    // Open Graph tags are read first, and later fallbacks run only
                                    // for fields they left blank. Several og:image tags all go
                                    // into the image list, while repeated og:title, og:url and
                                    // og:description keep the last one seen.
                                    val ogIterator = document.select("meta[property^=og:]").iterator()
                                    while (ogIterator.hasNext()) {
                                        val meta = ogIterator.next() as DomElement
                                        val property = meta.attr("property")
                                        when (property) {
                                            "og:image" -> images.add(meta.attr("abs:content"))
                                            "og:title" -> data.setTitle(meta.attr("content"))
                                            "og:url" -> data.setUrl(meta.attr("abs:content"))
                                            "og:description" -> data.setDescription(meta.attr("content"))
                                        }
                                    }
                                    // Falls back to the <title> inside <head>, creating <head> if it is absent
                                    if (StrUtils.isBlank(data.getTitle())) {
                                        // Walks the root's child elements looking for head; if
                                        // none exists, an empty head is created and inserted as
                                        // the first child so the title search always has an
                                        // element to search.
                                        val root = document.htmlElement()
                                        val children = root.childElements().iterator()
                                        var head: DomElement
                                        do {
                                            if (!children.hasNext()) {
                                                Checks.notNull(root)
                                                val headTag = TagType.forName("head", options)
                                                val rootBaseUri = root.baseUri()
                                                head = DomElement(headTag, rootBaseUri, null)
                                                root.insertChild(0, head)
                                                break
                                            }
                                            head = children.next() as DomElement
                                        } while (head.tag.normalName != "head")
                                        val titleElement = FirstMatchFinder(HtmlDocument.TITLE_MATCHER).find(head, head)
                                        val title: String
                                        if (titleElement != null) {
                                            val rawTitle = titleElement.text()
                                            val builder = StrUtils.newBuilder()
                                            StrUtils.appendCollapsedWhitespace(builder, rawTitle, false)
                                            // Runs of whitespace in the title collapse to one
                                            // space, then leading and trailing control or space
                                            // characters are trimmed, so a title of "  My\n  Page
                                            // " becomes "My Page".
                                            title = StrUtils.builderToString(builder).trim { it <= ' ' }
                                        } else {
                                            title = ""
                                        }
                                        data.setTitle(title)
                                    }
                                    if (StrUtils.isBlank(data.getUrl())) {
                                        // Without an og:url the request URL is used, so the
                                        // preview always carries a link.
                                        data.setUrl(url)
                                    }
                                    if (StrUtils.isBlank(data.getDescription())) {
                                        // Only the first description meta tag with non-blank
                                        // content is used.
                                        for (meta in document.select("meta[name=description]")) {
                                            val content = (meta as DomElement).attr("content")
                                            if (!StrUtils.isBlank(content)) {
                                                data.setDescription(content)
                                                break
                                            }
                                        }
                                    }
                                    if (StrUtils.isBlank(data.getDescription())) {
                                        // As a last resort, the text of the first non-empty
                                        // paragraph becomes the description.
                                        for (paragraph in document.select("p")) {
                                            if (!(paragraph as DomElement).text().isEmpty()) {
                                                data.setDescription(paragraph.text())
                                                break
                                            }
                                        }
                                    }
                                    if (images.isEmpty()) {
                                        // Image tags are scanned only when Open Graph gave no
                                        // image, and every such img is kept in document order. The
                                        // "abs:" prefix resolves relative paths against the base
                                        // URI.
                                        for (element in document.select("[src]")) {
                                            if ((element as DomElement).tag.tagName == "img") {
                                                images.add(element.attr("abs:src"))
                                            }
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
                // The result pairs the preview data with the image URLs, possibly empty, and is
                // returned even when nothing could be extracted.
                val entry = AbstractMap.SimpleEntry(data, images)
                return PresentResult(entry)
            }

            else -> {
                // Every other variant has no mapping and yields the absent result.
                return AbsentResult.INSTANCE
            }
        }
    }

    override fun saveBoolPreference(enabled: Boolean) {
        when (classId) {
            25 -> {
                AGMG_MasterClass.editor.putBoolean("spamEnabled", enabled)
                // commit() writes synchronously and blocks until the preference is stored.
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
                // Every variant other than 25, 26 and 27 writes the notification-display flag.
                AGMG_MasterClass.editor.putBoolean("showNotification", enabled)
                AGMG_MasterClass.editor.commit()
            }
        }
    }
}
