/*
 * Element type whose getRootLayout returns its root-layout child node.
 */
package unnamed;

public final class RootLayoutElement extends BaseElement {
   public final ValidationException getRootLayout() {
      ValidationBean childNodes = (ValidationBean) this.getChildNodes();
      int length = childNodes.getLength();
      ValidationException rootLayout = null;

      // Every child is checked, so when several are named root-layout the last one wins.
      for(int i = 0; i < length; ++i) {
         if(childNodes.item(i).getNodeName().equals("root-layout")) {
            rootLayout = (ValidationException)childNodes.item(i);
         }
      }

      // With no match, the method throws IllegalStateException instead of returning null.
      if(rootLayout == null) {
         ValidationException created = (ValidationException)this.document.createElement("root-layout");
         throw new IllegalStateException("Uninitialized.");
      }

      return rootLayout;
   }

   public RootLayoutElement(BaseDocument document, String tagName) {
      super(document, tagName);
   }
}
