/*
 * Loads and parses HTML from a file or a stream through jsoup's DataUtil. The base URI resolves
 * relative links, a given parser can replace the default one, and a null charset name lets jsoup
 * detect the charset. Read failures propagate as IOException.
 */
package helper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.jsoup.helper.DataUtil;
import org.jsoup.nodes.Document;

import parser.HtmlDocParser;

/**
 * 从文件或输入流读取并解析 HTML 文档
 */
public final class JsoupDocuments {

    private JsoupDocuments() {
    }

    public static Document parseFile(File file, String charsetName, String baseUri) throws IOException {
        return DataUtil.load(file, charsetName, baseUri);
    }

    public static Document parseStream(InputStream in, String charsetName, String baseUri) throws IOException {
        return DataUtil.load(in, charsetName, baseUri);
    }

    public static Document parseStream(InputStream in, String charsetName, String baseUri, HtmlDocParser parser) throws IOException {
        return DataUtil.load(in, charsetName, baseUri, parser);
    }
}
