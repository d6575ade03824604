/*
 * Stand-in for the device's native Expat parser, which Robolectric, the host, does not have: this
 * shadow hands android.util.Xml's SAX reader on to the JDK's namespace-aware one.
 */
package com.sydania.news.core.stubs;

import android.util.Xml;

import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.XMLReader;

@Implements(Xml.class)
public class ShadowXml {

    @Implementation
    protected static XMLReader newXMLReader() throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newSAXParser().getXMLReader();
    }
}
