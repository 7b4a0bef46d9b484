package util.html;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.jsoup.Connection;
import org.jsoup.nodes.Document;

import helper.JsoupConnections;
import helper.JsoupDocuments;
import parser.HtmlDocParser;
import safety.DocumentCleaner;
import org.jsoup.safety.Safelist;

/**
 * JsoupHelper is a convenient entry point for common HTML parsing,
 * cleaning and connection needs using Jsoup.
 *
 */
public class JsoupHelper {

    // Private constructor to prevent instantiation
    private JsoupHelper() {}

    /**
     * Parse the supplied content as HTML text.
     *
     * @param content the HTML text to parse
     * @param baseUrl the baseUrl of the document (used to resolve relative URLs)
     * @return document the parsed document
     */
    public static Document parseHtml(String content, String baseUrl) {
        return HtmlDocParser.parse(content, baseUrl);
    }

    /**
     * Parse the supplied content as HTML text with an empty base URL.
     *
     * @param content the HTML text to parse
     * @return document the parsed document
     */
    public static Document parseHtml(String content) {
        return HtmlDocParser.parse(content, "");
    }

    /**
     * Parse the supplied content as an HTML fragment with an empty base URL.
     *
     * @param content the HTML fragment to parse
     * @return document the parsed document
     */
    public static Document parseFragment(String content) {
        return HtmlDocParser.parseFragment(content, "");
    }

    /**
     * Parse the supplied content as an HTML fragment with base URL.
     *
     * @param content the HTML fragment to parse
     * @param baseUrl the baseUrl of the document (used to resolve relative URLs)
     * @return document the parsed document
     */
    public static Document parseFragment(String content, String baseUrl) {
        return HtmlDocParser.parseFragment(content, baseUrl);
    }

    /**
     * Load a HTML file as a document.
     * @param file the file to load.
     * @param charsetName character set of file contents.
     * @param baseUri the base URL of the document, used to resolve relative links.
     * @return The parsed document.
     * @throws IOException if the file could not be loaded.
     */
    public static Document parseFile(File file, String charsetName, String baseUri) throws IOException {
        return JsoupDocuments.parseFile(file, charsetName, baseUri);
    }

    /**
     * Load a HTML file as a document, using the file's absolute path as base URI.
     * @param file the file to load.
     * @param charsetName character set of file contents.
     * @return The parsed document.
     * @throws IOException if the file could not be loaded.
     */
    public static Document parseFile(File file, String charsetName) throws IOException {
        return JsoupDocuments.parseFile(file, charsetName, file.getAbsolutePath());
    }

    /**
     * Read an input stream, and parse it to a Document.
     * @param in input stream to read.
     * @param charsetName character set of input to use.
     * @param baseUri the base URL of the document, used to resolve relative links.
     * @param parser alternate {@link HtmlDocParser} to use.
     * @return the parsed document
     * @throws IOException if the stream could not be read
     */
    public static Document parseStream(InputStream in, String charsetName, String baseUri, HtmlDocParser parser) throws IOException {
        return JsoupDocuments.parseStream(in, charsetName, baseUri, parser);
    }

    /**
     * Read an input stream, and parse it to a Document.
     * @param in input stream to read.
     * @param charsetName character set of input to use.
     * @param baseUri the base URL of the document, used to resolve relative links.
     * @return the parsed document
     * @throws IOException if the stream could not be read
     */
    public static Document parseStream(InputStream in, String charsetName, String baseUri) throws IOException {
        return JsoupDocuments.parseStream(in, charsetName, baseUri);
    }

    /**
     * Create a connection to the given URL.
     * @param url URL to connect to
     * @return the connection.
     */
    public static Connection connect(String url) {
        return JsoupConnections.connect(url);
    }

    /**
     * Fetch and parse a document from the given URL.
     * @param url URL to fetch
     * @param timeoutMillis connection timeout
     * @return parsed Document
     * @throws IOException on connection error
     */
    public static Document fetch(URL url, int timeoutMillis) throws IOException {
        Connection connection = JsoupConnections.connect(url);
        connection.timeout(timeoutMillis);
        return connection.get();
    }

    /**
     * Parse the HTML with the given parser.
     *
     * @param file     HTML to parse
     * @param baseUri  base URI of document, to resolve relative links against
     * @param parser   parser to use
     * @return document
     */
    public static Document parseWithParser(String file, String baseUri, HtmlDocParser parser) {
        return parser.parseInput(file, baseUri);
    }

    /**
     * Alias {@link #toText(String, String, Safelist) toText(bodyHtml, "", box)}.
     * @param bodyHtml body HTML
     * @return cleaned HTML
     */
    public static String cleanToText(String bodyHtml, Safelist box) {
        return toText(bodyHtml, "", box);
    }

    /**
     * Clean the body HTML with the given safelist.
     * @param bodyHtml body HTML
     * @param baseUri baseUri
     * @return cleaned body HTML
     */
    public static String toText(String bodyHtml, String baseUri, Safelist box) {
        Document dirty = parseHtml(bodyHtml, baseUri);
        Document clean = new DocumentCleaner(box).clean(dirty);
        return clean.body().html();
    }

    /**
     * Test if the input body HTML is valid for the given safelist.
     *
     * @param bodyHtml input untrusted HTML (body fragment)
     * @return true if the document is valid for the safelist; false otherwise
     */
    public static boolean isSafe(String bodyHtml, Safelist box) {
        Document dirty = parseHtml(bodyHtml, "");
        DocumentCleaner cleaner = new DocumentCleaner(box);
        return cleaner.isValid(dirty);
    }

    public static String cleanWithSettings(String untrustedHtml, String baseUri, Safelist allowList, Document.OutputSettings outputSettings) {
        Document dirtyDocument = parseHtml(untrustedHtml, baseUri);

        DocumentCleaner cleaner = new DocumentCleaner(allowList);
        Document cleanedDocument = cleaner.clean(dirtyDocument);
        cleanedDocument.outputSettings(outputSettings);

        return cleanedDocument.body().html();
    }
}
