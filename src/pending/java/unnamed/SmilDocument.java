/*
 * Minimal DOM Document for SMIL, built on BaseDocument. createElement maps tag names,
 * case-insensitively, to element classes. getDocumentElement and getHeadLayout find or create the
 * smil root, a head under it and a RootLayoutElement inside the head, so asking for the layout on
 * an empty document builds the whole chain. Many other Document methods return null, ignore their
 * argument or throw DOMException with code 9.
 */
package unnamed;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public final class SmilDocument extends BaseDocument implements Document {
    @Override
    public final BaseException getDocumentElement() {
        // The root is taken to be the first child if it is a BaseException. createElement("smil")
        // falls to the last branch and returns a BaseException, so once appended as first child it
        // is returned on later calls.
        Node node = this.getFirstChild();
        if (node == null || !(node instanceof BaseException)) {
            node = createElement("smil");
            appendChild(node);
        }
        return (BaseException) node;
    }

    public final RootLayoutElement getHeadLayout() {
        Node headNode;
        Node layoutNode = null;

        {  // find or create the head element
            BaseDocument documentElement = (BaseDocument) getDocumentElement();
            // The head is the root's first child when that is a BaseException, checked by type
            // rather than tag name. Otherwise createElement("head") makes one, again a
            // BaseException.
            Node node = documentElement.getFirstChild();
            if (node == null || !(node instanceof BaseException)) {
                node = createElement("head");
                documentElement.appendChild(node);
            }
            headNode = node;
        }

        // Scans the head's children in order and keeps the first RootLayoutElement. Without one, a
        // new layout is appended, so repeated calls return the same element.
        Node node = ((BaseDocument)headNode).getFirstChild();
        while (node!=null) {
            if (node instanceof RootLayoutElement) {
                layoutNode = node;
                break;
            }

            node = node.getNextSibling();
        }
        if (layoutNode == null) {
            layoutNode = new RootLayoutElement(this, "layout");
            ((BaseDocument)headNode).appendChild(layoutNode);
        }

        return (RootLayoutElement)layoutNode;
    }

    @Override
    public final String getDocumentURI() {
        return null;
    }

    @Override
    public final Element getElementById(String elementId) {
        return null;
    }

    @Override
    public final DOMImplementation getImplementation() {
        return null;
    }

    @Override
    public final String getInputEncoding() {
        return null;
    }

    @Override
    public final short getNodeType() {
        // 9 is the DOM node type for a document, matching the name "#document".
        return 9;
    }

    @Override
    public final String getNodeName() {
        return "#document";
    }

    @Override
    public final String getXmlEncoding() {
        return null;
    }

    @Override
    public final boolean getXmlStandalone() {
        return false;
    }

    @Override
    public final boolean getStrictErrorChecking() {
        return true;
    }

    @Override
    public final String getXmlVersion() {
        return null;
    }

    public SmilDocument(SmilDocument smilDocument) {
        super(smilDocument);
    }

    @Override
    public final DocumentType getDoctype() {
        return null;
    }

    @Override
    public final DOMConfiguration getDomConfig() {
        throw new DOMException((short)9, null);
    }

    @Override
    public final Attr createAttribute(String name) {
        // Only the name is set, on an attribute constructed with this document.
        SmilAttribute smilAttribute = new SmilAttribute(this);
        smilAttribute.name = name;
        return smilAttribute;
    }

    @Override
    public final Element createElement(String tagName) {
        // Lower-cases first, so "IMG" and "img" both give a SmilVCardElement named "img". text,
        // img, video and vcard share that class, and other tags such as "smil" or "head" fall
        // through to BaseException.
        String name = tagName.toLowerCase();
        if (name.equals("text") || name.equals("img") || name.equals("video"))
            return new SmilVCardElement(this, name);
        else if (name.equals("audio"))
            return new SmilAudioElement(this, name);
        else if (name.equals("layout"))
            return new RootLayoutElement(this, name);
        else if (name.equals("root-layout"))
            return new ValidationException(this, name);
        else if (name.equals("region"))
            return new ViewDimensionParser(this, name);
        else if (name.equals("ref"))
            return new SmilRefElement(this, name);
        else if (name.equals("par")) {
            // par is the one tag stored upper-case, as "PAR". Its delegate is set after
            // construction because the delegate takes the element itself.
            SmilParElement smilParElement = new SmilParElement(this, name.toUpperCase());
            smilParElement.delegate = new ParElementDelegate(smilParElement, 6);
            return smilParElement;
        }
        else if (name.equals("vcard"))
            return new SmilVCardElement(this, name);
        else return new BaseException(this, name);

    }

    /**
     * These setters store nothing, so the getters keep returning true for strict error checking,
     * false for standalone and null for the version.
     */
    @Override
    public final void setStrictErrorChecking(boolean strictErrorChecking) {
    }

    @Override
    public final void setXmlStandalone(boolean xmlStandalone) {
    }

    @Override
    public final void setXmlVersion(String xmlVersion) {
    }

    /**
     * Of the create methods, only createElement and createAttribute return a node; the namespace
     * variants and importNode return null.
     */
    @Override
    public final Attr createAttributeNS(String namespaceURI, String qualifiedName) {
        return null;
    }
    @Override
    public final Element createElementNS(String namespaceURI, String qualifiedName) {
        return null;
    }
    @Override
    public final Node importNode(Node importedNode, boolean deep) {
        return null;
    }
    /**
     * adoptNode, normalizeDocument and renameNode all throw DOMException with code 9 instead of
     * returning.
     */
    @Override
    public final Node adoptNode(Node source) {
        throw new DOMException((short)9, null);}
    @Override
    public final void setDocumentURI(String documentURI) {
    }
    @Override
    public final void normalizeDocument() {
        throw new DOMException((short)9, null);}
    @Override
    public final Node renameNode(Node n, String namespaceURI, String qualifiedName) {
        throw new DOMException((short)9, null);}
    @Override
    public final DocumentFragment createDocumentFragment(){return null;}
    @Override
    public final Text createTextNode(String data){return null;}
    @Override
    public final Comment createComment(String data){return null;}
    @Override
    public final CDATASection createCDATASection(String data){return null;}
    @Override
    public final ProcessingInstruction createProcessingInstruction(String target, String data){return null;}
    @Override
    public final EntityReference createEntityReference(String name){return null;}
    /**
     * Returns null rather than an empty NodeList, so callers must check before iterating.
     */
    @Override
    public final NodeList getElementsByTagName(String tagName){return null;}
    @Override
    public final NodeList getElementsByTagNameNS(String namespaceURI, String localName){return null;}
}
