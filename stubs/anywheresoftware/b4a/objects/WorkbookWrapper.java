// Stand-in for WorkbookWrapper (B4A runtime/library), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects;

import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * An Excel (xls) workbook read with JExcelApi. jxl's checked exceptions are thrown as
 * RuntimeException.
 */
public class WorkbookWrapper extends AbsObjectWrapper<Workbook> {

	static WorkbookSettings settings() {
		WorkbookSettings ws = new WorkbookSettings();
		ws.setEncoding("Cp1252");
		ws.setGCDisabled(true);
		ws.setSuppressWarnings(true);
		return ws;
	}

	/**
	 * Reads dir/fileName (File.DirAssets reads an asset).
	 */
	public void Initialize(String dir, String fileName) {
		try {
			InputStream in = File.OpenInput(dir, fileName).getObject();
			try {
				setObject(Workbook.getWorkbook(in, settings()));
			} finally {
				in.close();
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public SheetWrapper GetSheet(int index) {
		SheetWrapper s = new SheetWrapper();
		s.setObject(getObject().getSheet(index));
		return s;
	}

	public void Close() {
		getObject().close();
	}

	/**
	 * One sheet of a read workbook.
	 */
	public static class SheetWrapper extends AbsObjectWrapper<Sheet> {

		/**
		 * The contents of the cell as text ("" for an empty cell).
		 */
		public String GetCellValue(int column, int row) {
			return getObject().getCell(column, row).getContents();
		}

		public int getRowsCount() {
			return getObject().getRows();
		}

		public int getColumnsCount() {
			return getObject().getColumns();
		}
	}

	/**
	 * A workbook being written; Write saves it, Close ends it.
	 */
	public static class WritableWorkbookWrapper extends AbsObjectWrapper<WritableWorkbook> {

		/**
		 * A new workbook in dir/fileName that starts as a copy of template.
		 */
		public void Initialize2(String dir, String fileName, Workbook template) {
			try {
				setObject(Workbook.createWorkbook(new java.io.File(dir, fileName), template, settings()));
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}

		public WritableSheetWrapper GetSheet(int index) {
			WritableSheetWrapper s = new WritableSheetWrapper();
			s.setObject(getObject().getSheet(index));
			return s;
		}

		public void Write() {
			try {
				getObject().write();
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}

		public void Close() {
			try {
				getObject().close();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static class WritableSheetWrapper extends AbsObjectWrapper<WritableSheet> {

		/**
		 * Puts the cell into the sheet, replacing the cell at its position.
		 */
		public void AddCell(WritableCell cell) {
			try {
				getObject().addCell(cell);
			} catch (jxl.write.WriteException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * A text or number cell at (column, row).
	 */
	public static class WritableCellWrapper extends AbsObjectWrapper<WritableCell> {

		public void InitializeText(int column, int row, String text) {
			setObject(new Label(column, row, text));
		}

		public void InitializeNumber(int column, int row, double value) {
			setObject(new Number(column, row, value));
		}

		public void SetCellFormat(WritableCellFormatWrapper format) {
			getObject().setCellFormat(format.getObject());
		}
	}

	/**
	 * A cell format: font, borders and alignment. The constants are the jxl values to pass back.
	 */
	public static class WritableCellFormatWrapper extends AbsObjectWrapper<WritableCellFormat> {
		public final WritableFont.FontName FONT_ARIAL = WritableFont.ARIAL;
		public final Colour COLOR_BLACK = Colour.BLACK;
		public final Border BORDER_BOTTOM = Border.BOTTOM;
		public final Border BORDER_RIGHT = Border.RIGHT;
		public final BorderLineStyle BORDER_STYLE_HAIR = BorderLineStyle.HAIR;
		public final BorderLineStyle BORDER_STYLE_THIN = BorderLineStyle.THIN;
		public final Alignment HALIGN_CENTRE = Alignment.CENTRE;
		public final Alignment HALIGN_RIGHT = Alignment.RIGHT;
		public final VerticalAlignment VALIGN_CENTRE = VerticalAlignment.CENTRE;

		/**
		 * The default format.
		 */
		public void Initialize() {
			setObject(new WritableCellFormat());
		}

		public void Initialize2(WritableFont.FontName font, int size, boolean bold, boolean italic,
				boolean underline, Colour colour) {
			setObject(new WritableCellFormat(new WritableFont(font, size,
					bold ? WritableFont.BOLD : WritableFont.NO_BOLD, italic,
					underline ? UnderlineStyle.SINGLE : UnderlineStyle.NO_UNDERLINE, colour)));
		}

		public void SetBorder(Border border, BorderLineStyle style, Colour colour) {
			try {
				getObject().setBorder(border, style, colour);
			} catch (jxl.write.WriteException e) {
				throw new RuntimeException(e);
			}
		}

		public void setHorizontalAlignment(Alignment alignment) {
			try {
				getObject().setAlignment(alignment);
			} catch (jxl.write.WriteException e) {
				throw new RuntimeException(e);
			}
		}

		public void setVertivalAlignment(VerticalAlignment alignment) {
			try {
				getObject().setVerticalAlignment(alignment);
			} catch (jxl.write.WriteException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
