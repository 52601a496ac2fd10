/*
 * Element node of an HTML tree holding a tag, attributes created on demand, and its child nodes,
 * with each child linking back through parentNode. Navigation walks parentNode and the parent's
 * cached element-only child list. Text comes three ways: text() recurses through descendants,
 * while wholeText() and ownText() read only direct children. Serialisation is split into
 * outerHtmlHead and outerHtmlTail, which a traversal calls around the children. The base URI is
 * stored as an attribute and resolved through ancestors.
 */
package unnamed;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class HtmlElement extends HtmlNode {
   /**
    * Shared immutable list returned when there are no children; callers must not add to it.
    */
   public static final List EMPTY_CHILDREN = Collections.emptyList();
   public final HtmlTag tag;
   /**
    * Held weakly so the element-only list can be reclaimed and rebuilt by childElementsList on the
    * next call.
    */
   public WeakReference childElementsCache;
   /**
    * Starts as the shared EMPTY_NODES until ensureChildNodes swaps in a list this element owns.
    */
   public List childNodes;
   public HtmlAttributes attributes;
   /**
    * Attribute key that setBaseUri writes and baseUri reads.
    */
   public static final String BASE_URI_KEY;

   @Override
   public final HtmlNode root() {
      HtmlNode node = this;

      while(true) {
         HtmlNode parent = node.parentNode;
         if (parent == null) {
            return (HtmlElement)node;
         }

         node = parent;
      }
   }

   @Override
   public final boolean hasAttributes() {
      // True even when the attributes object exists but holds no entries.
      return this.attributes != null;
   }

   @Override
   public final HtmlAttributes ensureAttributes() {
      if (this.attributes == null) {
         this.attributes = new HtmlAttributes();
      }

      return this.attributes;
   }

   @Override
   public final String baseUri() {
      // Checks this element first, then each ancestor; the nearest one holding the key wins. For
      // example, a child without the key under a parent holding "a" returns "a". Returns "" if
      // none has it.
      for(HtmlElement element = this; element != null; element = (HtmlElement)element.parentNode) {
         if (element.attributes != null && element.attributes.indexOfKey(BASE_URI_KEY) != -1) {
            return element.attributes.get(BASE_URI_KEY);
         }
      }

      return "";
   }

   public final void setBaseUri(String baseUri) {
      this.ensureAttributes().put(BASE_URI_KEY, baseUri);
   }

   @Override
   public String tagName() {
      return this.tag.name;
   }

   /**
    * Not recursive: text nodes are appended verbatim, a br becomes a newline, and any other node,
    * even an element with text inside, adds nothing.
    */
   public static void appendText(HtmlNode node, StringBuilder builder) {
      if (node instanceof HtmlTextNode) {
         builder.append(((HtmlTextNode)node).getText());
      } else {
         if (!(node instanceof HtmlElement) || !((HtmlElement)node).tag.normalName.equals("br")) {
            return;
         }

         builder.append("\n");
      }

   }

   /**
    * Counts only element siblings. With parent children [text, div, p], p gives 1. It returns 0
    * both for the first element and when there is no parent.
    */
   public final int siblingIndex() {
      if (this.parentNode == null) {
         return 0;
      } else {
         List siblings = ((HtmlElement)this.parentNode).childElementsList();
         int size = siblings.size();

         for(int index = 0; index < size; ++index) {
            if (siblings.get(index) == this) {
               return index;
            }
         }

         return 0;
      }
   }

   /**
    * Must call super.shallowCopy, because this class's shallowCopy calls back here and would
    * otherwise loop forever.
    */
   public HtmlElement shallowClone() {
      return (HtmlElement)super.shallowCopy();
   }

   public final String text() {
      StringBuilder builder = TextUtil.borrowBuilder();
      // Data, content, raw text and nested element text are concatenated in child order without
      // whitespace normalisation; other node kinds are skipped.
      Iterator iterator = this.childNodes.iterator();

      while(iterator.hasNext()) {
         HtmlNode child = (HtmlNode)iterator.next();
         if (child instanceof HtmlDataNode) {
            builder.append(((HtmlDataNode)child).getData());
         } else if (child instanceof HtmlContentNode) {
            builder.append(((HtmlContentNode)child).getContent());
         } else if (child instanceof HtmlElement) {
            builder.append(((HtmlElement)child).text());
         } else if (child instanceof HtmlRawTextNode) {
            builder.append(((HtmlRawTextNode)child).getText());
         }
      }

      return TextUtil.releaseBuilder(builder);
   }

   /**
    * Null when there is no parent or this is the first element child; non-element nodes between
    * siblings are ignored.
    */
   public final HtmlElement previousElementSibling() {
      if (this.parentNode == null) {
         return null;
      } else {
         List siblings = ((HtmlElement)this.parentNode).childElementsList();
         int size = siblings.size();

         for(int index = 0; index < size; ++index) {
            if (siblings.get(index) == this) {
               if (index > 0) {
                  return (HtmlElement)siblings.get(index - 1);
               }
               break;
            }
         }

         return null;
      }
   }

   public final ElementList select(String query) {
      // An empty query is rejected before parsing. Matches are collected in traversal order
      // starting from this element.
      Checks.requireNotEmpty(query);
      ElementMatcher matcher = QueryParser.parse(query);
      Checks.requireNonNull(matcher);
      ElementList results = new ElementList();
      NodeTraversal.traverse(new NodeAction(this, results, matcher, 14), this);
      return results;
   }

   // Looks at most six ancestors up for a tag that keeps its whitespace.
   public static boolean preserveWhitespace(HtmlNode node) {
      // A non-element node returns false at once, so ownText passes a text node's parent rather
      // than the node itself.
      if (node instanceof HtmlElement) {
         HtmlElement element = (HtmlElement)node;
         int depth = 0;

         do {
            if (element.tag.preserveWhitespace) {
               return true;
            }

            element = (HtmlElement)element.parentNode;
            // Six elements are checked in all: depth runs 0 to 5, covering this element and five
            // ancestors.
            ++depth;
         } while(depth < 6 && element != null);

         return false;
      } else {
         return false;
      }
   }

   public final List childElementsList() {
      // The shared empty list is returned without touching or filling the cache.
      if (this.childNodes.size() == 0) {
         return EMPTY_CHILDREN;
      }

      Reference cache = this.childElementsCache;
      if (cache != null) {
         List cached = (List)cache.get();
         if (cached != null) {
            return cached;
         }
      }

      // Cache miss: builds a fresh list of only the element children, in document order.
      int size = this.childNodes.size();
      ArrayList elements = new ArrayList(size);

      for(int index = 0; index < size; ++index) {
         HtmlNode child = (HtmlNode)this.childNodes.get(index);
         if (child instanceof HtmlElement) {
            elements.add((HtmlElement)child);
         }
      }

      // The same list object is returned on later hits, so a caller that changes it changes the
      // cache too.
      this.childElementsCache = new WeakReference(elements);
      return elements;
   }

   public final void appendChild(HtmlNode child) {
      // The child is detached from its old parent first, so a node never sits in two child lists.
      HtmlNode oldParent = child.parentNode;
      if (oldParent != null) {
         oldParent.removeChild(child);
      }

      child.parentNode = this;
      // Needed before add, since childNodes may still be the shared empty list.
      this.ensureChildNodes();
      this.childNodes.add(child);
      // Index of the last slot; a third child gets 2.
      child.nodeIndex = this.childNodes.size() - 1;
   }

   @Override
   public final int childNodeSize() {
      return this.childNodes.size();
   }

   @Override
   public final List ensureChildNodes() {
      // Identity check against the shared list; the owned replacement starts with capacity 4.
      if (this.childNodes == HtmlNode.EMPTY_NODES) {
         this.childNodes = new ChildNodeList(this, 4);
      }

      return this.childNodes;
   }

   /**
    * tag is required and attributes may be null. A non-null baseUri forces an attributes object to
    * be created to store it.
    */
   public HtmlElement(HtmlTag tag, String baseUri, HtmlAttributes attributes) {
      Checks.requireNonNull(tag);
      this.childNodes = HtmlNode.EMPTY_NODES;
      this.attributes = attributes;
      this.tag = tag;
      if (baseUri != null) {
         this.setBaseUri(baseUri);
      }

   }

   @Override
   public final HtmlNode doClone(HtmlNode parent) {
      HtmlElement clone = (HtmlElement)super.doClone(parent);
      // Attributes are cloned so later edits to the clone leave the original alone.
      clone.attributes = this.attributes != null ? this.attributes.clone() : null;
      // The clone gets its own list sized to the current child count.
      ChildNodeList nodes = new ChildNodeList(clone, this.childNodes.size());
      clone.childNodes = nodes;
      nodes.addAll(this.childNodes);
      return clone;
   }

   @Override
   public Object clone() {
      return this.shallowClone();
   }

   @Override
   public final HtmlNode empty() {
      this.childNodes.clear();
      // Returns this so calls can be chained.
      return this;
   }

   /**
    * Only in strict mode, and only when this element or its parent formats as a block. Then it is
    * true if this tag is block, if the parent is not block, or if there is no previous sibling
    * node. Example: an inline span under a block div indents as the first child but not as the
    * second.
    */
   public final boolean shouldIndent(CodecSettings settings) {
      if (settings.strict) {
         if (this.tag.formatAsBlock || (HtmlElement)this.parentNode != null && ((HtmlElement)this.parentNode).tag.formatAsBlock) {
            if (this.tag.block) {
               return true;
            }

            HtmlElement parent = (HtmlElement)this.parentNode;
            if (parent != null && !parent.tag.block) {
               return true;
            }

            HtmlNode previous = this.parentNode != null && this.nodeIndex > 0 ? (HtmlNode)this.parentNode.ensureChildNodes().get(this.nodeIndex - 1) : null;
            if (previous == null) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public HtmlNode shallowCopy() {
      return this.shallowClone();
   }

   @Override
   public final HtmlNode parent() {
      return (HtmlElement)this.parentNode;
   }

   public final String html() {
      StringBuilder builder = TextUtil.borrowBuilder();
      NodeTraversal.traverse(new DelegatingHandler(builder, 19), this);
      // Trimmed, so leading indentation or newlines from the first tag are dropped.
      return TextUtil.releaseBuilder(builder).trim();
   }

   /**
    * Direct children only, via appendText, with no trimming.
    */
   public final String wholeText() {
      StringBuilder builder = TextUtil.borrowBuilder();
      int size = this.childNodes.size();

      for(int index = 0; index < size; ++index) {
         appendText((HtmlNode)this.childNodes.get(index), builder);
      }

      return TextUtil.releaseBuilder(builder);
   }

   public final String ownText() {
      StringBuilder builder = TextUtil.borrowBuilder();
      int index = 0;

      for(int size = this.childNodes.size(); index < size; ++index) {
         HtmlNode child = (HtmlNode)this.childNodes.get(index);
         if (child instanceof HtmlTextNode) {
            HtmlTextNode textNode = (HtmlTextNode)child;
            String text = textNode.getText();
            // Whitespace is collapsed unless the parent chain preserves it or the node is raw
            // text. For "a", br, "b" the result is "a b".
            if (!preserveWhitespace(textNode.parentNode) && !(textNode instanceof HtmlRawTextNode)) {
               TextUtil.appendNormalisedWhitespace(builder, text, HtmlTextNode.lastCharIsWhitespace(builder));
            } else {
               builder.append(text);
            }
         } else if (child instanceof HtmlElement && ((HtmlElement)child).tag.normalName.equals("br") && !HtmlTextNode.lastCharIsWhitespace(builder)) {
            builder.append(" ");
         }
      }

      return TextUtil.releaseBuilder(builder).trim();
   }

   @Override
   public void outerHtmlHead(StringBuilder builder, int depth, CodecSettings settings) throws IOException {
      // Indentation is skipped while the builder is still empty, so output never starts with a
      // line break.
      if (this.shouldIndent(settings)) {
         if (builder != null) {
            if (builder.length() > 0) {
               indent(builder, depth, settings);
            }
         } else {
            indent(builder, depth, settings);
         }
      }

      builder.append('<').append(this.tag.name);
      if (this.attributes != null) {
         this.attributes.html(builder, settings);
      }

      // A childless empty or self-closing tag is closed here: a bare '>' when settings.retryCount
      // is 1 and the tag is empty, " />" otherwise.
      if (this.childNodes.isEmpty() && (this.tag.empty || this.tag.selfClosing)) {
         if (settings.retryCount == 1 && this.tag.empty) {
            builder.append('>');
         } else {
            builder.append(" />");
         }
      } else {
         builder.append('>');
      }

   }

   @Override
   public void outerHtmlTail(StringBuilder builder, int depth, CodecSettings settings) throws IOException {
      // Mirrors outerHtmlHead: the closing tag is written only when the head did not already close
      // the element.
      if (!this.childNodes.isEmpty() || !this.tag.empty && !this.tag.selfClosing) {
         // Indents before the closing tag only in strict mode for a non-empty block-format
         // element.
         if (settings.strict && !this.childNodes.isEmpty() && this.tag.formatAsBlock) {
            indent(builder, depth, settings);
         }

         builder.append("</").append(this.tag.name).append('>');
      }
   }

   static {
      Pattern.compile("\\s+");
      BASE_URI_KEY = "/" + "baseUri";
   }
}
