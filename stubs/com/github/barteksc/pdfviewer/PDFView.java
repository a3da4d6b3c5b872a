// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer.PDFView): renders every page of a PDF
// file with android.graphics.pdf.PdfRenderer (on a background thread) into ImageViews in a vertical
// scroll, reports loading and the page in view, and reads the title/author/... entries of the
// document's info dictionary where they are written as plain strings (else ""). PdfRenderer does not
// read the outline, so the table of contents is empty.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private static final int MAX_META_SCAN = 8 * 1024 * 1024;
    private final ScrollView scrollView;
    private final LinearLayout pagesLayout;
    private PdfDocument.Meta meta = metaOf(new HashMap<String, String>());
    private OnPageChangeListener pageChangeListener;
    private int currentPage = -1;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        pagesLayout = new LinearLayout(context);
        pagesLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pagesLayout);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                reportPage();
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    /** Tells the listener which page is at the top of the view, when that changes. */
    private void reportPage() {
        int count = pagesLayout.getChildCount();
        int page = 0;
        while (page + 1 < count && pagesLayout.getChildAt(page + 1).getTop() <= scrollView.getScrollY()) {
            page++;
        }
        if (count > 0 && page != currentPage) {
            currentPage = page;
            if (pageChangeListener != null) {
                pageChangeListener.onPageChanged(page, count);
            }
        }
    }

    private void show(List<Bitmap> pages, PdfDocument.Meta documentMeta, final int defaultPage, OnLoadCompleteListener onLoad) {
        meta = documentMeta;
        pagesLayout.removeAllViews();
        currentPage = -1;
        for (Bitmap bitmap : pages) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setImageBitmap(bitmap);
            pagesLayout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (onLoad != null) {
            onLoad.loadComplete(pages.size());
        }
        final int page = Math.max(0, Math.min(defaultPage, pages.size() - 1));
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (page < pagesLayout.getChildCount()) {
                    scrollView.scrollTo(0, pagesLayout.getChildAt(page).getTop());
                }
                reportPage();
            }
        });
    }

    private static List<Bitmap> render(File file, int width) throws IOException {
        List<Bitmap> pages = new ArrayList<>();
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Each page is rendered in full, up front, at one fixed width, and every
                    // bitmap is kept at once. The library instead renders only the visible parts
                    // on demand and supports zoom.
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        }
        return pages;
    }

    /** Reads the info dictionary's plain (parenthesised) strings from an uncompressed part of the file. */
    private static PdfDocument.Meta readMeta(File file) throws IOException {
        Map<String, String> values = new HashMap<>();
        // Files larger than 8 MiB get all-empty metadata in this stub. The library's pdfium reads
        // the info dictionary of a file of any size.
        if (file.length() > MAX_META_SCAN) {
            return metaOf(values);
        }
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        // Only literal strings sitting in uncompressed bytes match. Hex strings and entries inside
        // compressed object streams come back as "", while pdfium reads them.
        Matcher m = Pattern.compile("/(Title|Author|Subject|Keywords|Creator|Producer|CreationDate|ModDate)\\s*\\(((?:\\\\.|[^\\\\)])*)\\)").matcher(text);
        while (m.find()) {
            if (!values.containsKey(m.group(1))) {
                values.put(m.group(1), decodeString(m.group(2)));
            }
        }
        return metaOf(values);
    }

    private static String decodeString(String raw) {
        // Only \(, \) and \\ are unescaped here. Other escapes such as \n or octal codes stay as
        // written, while the library decodes them.
        String s = raw.replaceAll("\\\\([()\\\\])", "$1");
        if (s.startsWith("\u00fe\u00ff")) {
            return new String(s.substring(2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_16BE);
        }
        return s;
    }

    private static PdfDocument.Meta metaOf(final Map<String, String> values) {
        return new PdfDocument.Meta() {
            private String get(String key) {
                String value = values.get(key);
                return value == null ? "" : value;
            }

            @Override
            public String getTitle() {
                return get("Title");
            }

            @Override
            public String getAuthor() {
                return get("Author");
            }

            @Override
            public String getSubject() {
                return get("Subject");
            }

            @Override
            public String getKeywords() {
                return get("Keywords");
            }

            @Override
            public String getCreator() {
                return get("Creator");
            }

            @Override
            public String getProducer() {
                return get("Producer");
            }

            @Override
            public String getCreationDate() {
                return get("CreationDate");
            }

            @Override
            public String getModDate() {
                return get("ModDate");
            }
        };
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            // The listener goes onto the view at once, not at load(), so it also hears page
            // changes of a document that is already shown.
            pageChangeListener = listener;
            return this;
        }

        /** PdfRenderer's display mode draws the annotations in either case. */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public void load() {
            final int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final List<Bitmap> pages = render(file, width);
                        final PdfDocument.Meta documentMeta = readMeta(file);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                show(pages, documentMeta, defaultPage, onLoad);
                            }
                        });
                    } catch (IOException | RuntimeException e) {
                        Log.e("PDFView", "Cannot load " + file, e);
                    }
                }
            }, "pdf-render").start();
        }
    }
}
