/*
 * Maps a datatype namespace URI to a datatype library, asking the loader first and then falling
 * back to fixed choices: the empty URI gives the default built-in library, the two XML Schema URIs
 * share one lazily created XSD library, the RELAX NG compatibility URI gets a lazily created
 * built-in library, and any other URI gives null.
 */
package app.schema.reader;

import builtin.BuiltinDatatypeLibrary;
import datatype.DatatypeLibrary;
import datatype.DatatypeLibraryFactory;
import datatypes.DatatypeLibraryLoader;
import xsd.XsdDatatypeLibrary;

public final class SchemaTypeLibrary implements DatatypeLibraryFactory {
    public final DatatypeLibraryLoader builtinDatatypes = new DatatypeLibraryLoader();
    public XsdDatatypeLibrary xsdDatatypes;
    public BuiltinDatatypeLibrary relaxNgDatatypes;

    @Override
    public final DatatypeLibrary getDatatype(String namespaceUri) {
        DatatypeLibrary library = builtinDatatypes.createDatatypeLibrary(namespaceUri);
        if (library != null) {
            return library;
        } else if (namespaceUri.equals("")) {
            return BuiltinDatatypeLibrary.DEFAULT;
        } else if (!namespaceUri.equals("http://www.w3.org/2001/XMLSchema-datatypes") && !namespaceUri.equals("http://www.w3.org/2001/XMLSchema")) {
            if (namespaceUri.equals("http://relaxng.org/ns/compatibility/datatypes/1.0")) {
                // Created on first request and then reused, so repeated lookups return the same
                // instance.
                if (relaxNgDatatypes == null) {
                    relaxNgDatatypes = new BuiltinDatatypeLibrary(1);
                }
                return relaxNgDatatypes;
            } else {
                return null;
            }
        } else {
            if (xsdDatatypes == null) {
                xsdDatatypes = new XsdDatatypeLibrary();
            }

            return xsdDatatypes;
        }
    }
}
