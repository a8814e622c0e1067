/*
 * Builds a one-sheet sales-order workbook in the legacy .xls format with the JExcelApi (jxl)
 * library, saves it to the public Download folder and then opens a share chooser for it.
 * exportOrderExcel is the single entry point: it picks a storage route by Android version
 * (MediaStore on Android 10 and later, a plain file plus a FileProvider Uri below that), then
 * fills a ten-column sheet from top to bottom: title, two info rows, column headings, one row per
 * OrderItem, optional freight and carry rows, and a total row. The four private format helpers
 * supply fresh cell styles for each export, and OrderItem carries one row's values. Exceptions are
 * caught inside the method and reported as a toast instead of being thrown to the caller.
 */
package com.galvonex.merchant.business.order;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Holds only static members and keeps no state between calls, so every export builds its own
 * workbook, sheet and formats from scratch.
 */
public class ExcelExportUtils {

    /**
     * 销货单明细数据类
     */
    public static class OrderItem {
        /**
         * Each field is set once in the constructor and read only through a getter; nothing is
         * checked, so nulls reach the sheet exactly as passed.
         */
        private String goodsName;
        private String brandName;
        private String specModel;
        private String unit;
        private double quantity;
        private double unitPrice;
        /**
         * amount is used as given and is not derived from quantity times unitPrice; the total row
         * sums these BigDecimals, so a null amount throws NullPointerException there and the
         * export ends in the failure toast.
         */
        private BigDecimal amount;
        private String remark;

        public OrderItem(String goodsName, String brandName, String specModel, String unit, 
                double quantity, double unitPrice, BigDecimal amount, String remark) {
            this.goodsName = goodsName;
            this.brandName = brandName;
            this.specModel = specModel;
            this.unit = unit;
            this.quantity = quantity;
            this.unitPrice = unitPrice;
            this.amount = amount;
            this.remark = remark;
        }

        public String getGoodsName() { return goodsName; }
        public String getBrandName() { return brandName; }
        public String getSpecModel() { return specModel; }
        public String getUnit() { return unit; }
        public double getQuantity() { return quantity; }
        public double getUnitPrice() { return unitPrice; }
        public BigDecimal getAmount() { return amount; }
        public String getRemark() { return remark; }
    }

    /**
     * 导出销货单为 Excel 文件
     * 
     * @param context 上下文
     * @param orderNo 销货单号
     * @param customerName 客户名称
     * @param date 日期
     * @param phone 电话
     * @param contactPerson 联系人
     * @param creatorName 制单人
     * @param items 明细列表
     * @param freightAmount 运费金额
     * @param carryAmount 搬运费金额
     */
    public static void exportOrderExcel(
            Context context,
            String orderNo,
            String customerName,
            String date,
            String phone,
            String contactPerson,
            String creatorName,
            List<OrderItem> items,
            BigDecimal freightAmount,
            BigDecimal carryAmount) {

        try {
            // 创建文件名
            String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            // The stamp is 14 digits, from year down to second, in the device's default time zone,
            // giving a name such as 销货单_XS001_ followed by those digits and .xls; two exports of
            // one order within the same second get the same name.
            String fileName = "销货单_" + orderNo + "_" + timestamp + ".xls";

            // Android 10+ 使用 MediaStore API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // These values put the new entry in the shared Download collection with the legacy
                // Excel MIME type; RELATIVE_PATH exists only from API 29, which this branch
                // guarantees.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.MIME_TYPE, "application/vnd.ms-excel");
                values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                Uri uri = context.getContentResolver().insert(
                        MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                // insert returns null when the provider refuses the row; the method then shows a
                // toast and returns without reaching the catch block.
                if (uri == null) {
                    Toast.makeText(context, "无法创建文件", Toast.LENGTH_SHORT).show();
                    return;
                }

                // When no stream can be opened, the method shows a toast and returns; the
                // MediaStore entry inserted above stays in place.
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream == null) {
                    Toast.makeText(context, "无法写入文件", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 创建工作簿
                WritableWorkbook workbook = Workbook.createWorkbook(outputStream);
                // The workbook holds cells in memory until workbook.write() near the end, so every
                // addCell, merge and size call must come before that write.
                WritableSheet sheet = workbook.createSheet("销货单", 0);

                // 创建样式
                WritableCellFormat titleFormat = createTitleFormat();
                // The title format is used for row 0, the header format for the column headings,
                // the normal format for info, item, fee and filler cells, and the footer format
                // for the total row.
                WritableCellFormat headerFormat = createHeaderFormat();
                WritableCellFormat normalFormat = createNormalFormat();
                WritableCellFormat footerFormat = createFooterFormat();

                // r is the zero-based row cursor shared by every block below; each block writes at
                // r and then advances it, so the blocks must keep this order. With three items and
                // both fees, rows run 0 title, 1 and 2 info, 3 headings, 4 to 6 items, 7 freight,
                // 8 carry, 9 total.
                int r = 0;
                
                // ===== 第1行：标题 =====
                sheet.mergeCells(0, r, 9, r);
                // A merged range shows only its top-left cell, so the title goes in column 0 and
                // spans all ten columns, 0 to 9.
                sheet.addCell(new Label(0, r, "销货单", titleFormat));
                // Row heights are in twentieths of a point: 800 gives 40 pt here, and the 500 used
                // for later rows gives 25 pt.
                sheet.setRowView(r, 800);
                r++;

                // ===== 第2行：日期、订单编号、制单人 =====
                sheet.mergeCells(0, r, 1, r);
                // Three merged pairs (0-1, 2-3, 4-5) hold the labelled values; a null argument is
                // concatenated as the text "null".
                sheet.addCell(new Label(0, r, "日期：" + date, normalFormat));
                sheet.mergeCells(2, r, 3, r);
                sheet.addCell(new Label(2, r, "订单编号：" + orderNo, normalFormat));
                sheet.mergeCells(4, r, 5, r);
                sheet.addCell(new Label(4, r, "制单人：" + creatorName, normalFormat));
                // Columns 6 to 9 get empty bordered cells so the outline of the row reaches the
                // right edge of the ten-column grid.
                for (int c = 6; c <= 9; c++) {
                    sheet.addCell(new Label(c, r, "", normalFormat));
                }
                sheet.setRowView(r, 500);
                r++;

                // ===== 第3行：客户、电话、联系人 =====
                sheet.mergeCells(0, r, 1, r);
                sheet.addCell(new Label(0, r, "客户：" + customerName, normalFormat));
                sheet.mergeCells(2, r, 3, r);
                sheet.addCell(new Label(2, r, "电话：" + phone, normalFormat));
                sheet.mergeCells(4, r, 5, r);
                sheet.addCell(new Label(4, r, "联系人：" + contactPerson, normalFormat));
                for (int c = 6; c <= 9; c++) {
                    sheet.addCell(new Label(c, r, "", normalFormat));
                }
                sheet.setRowView(r, 500);
                r++;

                // ===== 第4行：表头 =====
                sheet.addCell(new Label(0, r, "序号", headerFormat));
                // Every later row follows this column layout: 0 serial number, 1-2 merged goods
                // name, 3 brand, 4 spec/model, 5 unit, 6 quantity, 7 unit price, 8 amount, 9
                // remark.
                sheet.addCell(new Label(1, r, "商品名称", headerFormat));
                sheet.mergeCells(1, r, 2, r);
                sheet.addCell(new Label(1, r, "商品名称", headerFormat));
                sheet.addCell(new Label(3, r, "品牌", headerFormat));
                sheet.addCell(new Label(4, r, "规格型号", headerFormat));
                sheet.addCell(new Label(5, r, "单位", headerFormat));
                sheet.addCell(new Label(6, r, "数量", headerFormat));
                sheet.addCell(new Label(7, r, "单价", headerFormat));
                sheet.addCell(new Label(8, r, "金额", headerFormat));
                sheet.addCell(new Label(9, r, "备注", headerFormat));
                // 550 twentieths makes the heading row 27.5 pt tall.
                sheet.setRowView(r, 550);
                r++;

                // ===== 数据行 =====
                int no = 1;
                // An empty list writes no item rows and leaves a total made of the fees alone; a
                // null list throws here and is reported by the catch.
                for (OrderItem item : items) {
                    // no counts from 1 and is kept apart from r, because r already includes the
                    // title, the two info rows and the heading row.
                    sheet.addCell(new Label(0, r, String.valueOf(no), normalFormat));
                    sheet.mergeCells(1, r, 2, r);
                    // 只保留字母、数字、中文和基本标点，移除其他特殊符号
                    String cleanGoodsName = item.getGoodsName() != null
                            ? item.getGoodsName().replaceAll("[^\\w\\u4e00-\\u9fa5\\(\\)\\-\\*\\.]", "")
                            .replaceAll("\\s+", " ") : "";
                    // The cleanup keeps ASCII letters, digits and underscore (Java's \w), CJK
                    // characters from U+4E00 to U+9FA5, and the characters ( ) - * . while
                    // everything else, spaces included, is dropped. For example "Bolt M8/20
                    // (zinc)" becomes "BoltM820(zinc)". Brand, spec, unit and remark are written
                    // without this cleanup.
                    sheet.addCell(new Label(1, r, cleanGoodsName, normalFormat));
                    sheet.addCell(new Label(3, r, item.getBrandName(), normalFormat));
                    sheet.addCell(new Label(4, r, item.getSpecModel(), normalFormat));
                    sheet.addCell(new Label(5, r, item.getUnit(), normalFormat));
                    // Numbers go in as text Labels rather than numeric cells, so the spreadsheet
                    // cannot sum them. %.2f uses the default locale and rounds half-up: quantity
                    // 2.5 shows as 2.50 and an amount of 12.345 as 12.35.
                    sheet.addCell(new Label(6, r, String.format("%.2f", item.getQuantity()), normalFormat));
                    sheet.addCell(new Label(7, r, String.format("%.2f", item.getUnitPrice()), normalFormat));
                    // A null amount is printed here as the text "null"; the exception only comes
                    // later, in the total loop.
                    sheet.addCell(new Label(8, r, String.format("%.2f", item.getAmount()), normalFormat));
                    // A null remark becomes an empty bordered cell, so column 9 always has a cell
                    // in item rows.
                    sheet.addCell(new Label(9, r, item.getRemark() != null ? item.getRemark() : "", normalFormat));
                    sheet.setRowView(r, 500);
                    r++;
                    no++;
                }

                // ===== 运费行 =====
                if (freightAmount != null && freightAmount.compareTo(BigDecimal.ZERO) > 0) {
                    // The row appears only for a strictly positive fee; null, zero or negative
                    // skips it. It shows quantity 1.00 with the fee as both unit price and amount,
                    // and each of the ten columns gets a bordered cell.
                    sheet.addCell(new Label(0, r, "", normalFormat));
                    sheet.mergeCells(1, r, 2, r);
                    sheet.addCell(new Label(1, r, "运费", normalFormat));
                    sheet.addCell(new Label(3, r, "", normalFormat));
                    sheet.addCell(new Label(4, r, "", normalFormat));
                    sheet.addCell(new Label(5, r, "", normalFormat));
                    sheet.addCell(new Label(6, r, "1.00", normalFormat));
                    sheet.addCell(new Label(7, r, String.format("%.2f", freightAmount), normalFormat));
                    sheet.addCell(new Label(8, r, String.format("%.2f", freightAmount), normalFormat));
                    sheet.addCell(new Label(9, r, "", normalFormat));
                    sheet.setRowView(r, 500);
                    r++;
                }

                // ===== 搬运费行 =====
                if (carryAmount != null && carryAmount.compareTo(BigDecimal.ZERO) > 0) {
                    // Same layout as the freight row; it is written after it, so the order is
                    // items, then freight, then carry.
                    sheet.addCell(new Label(0, r, "", normalFormat));
                    sheet.mergeCells(1, r, 2, r);
                    sheet.addCell(new Label(1, r, "搬运费", normalFormat));
                    sheet.addCell(new Label(3, r, "", normalFormat));
                    sheet.addCell(new Label(4, r, "", normalFormat));
                    sheet.addCell(new Label(5, r, "", normalFormat));
                    sheet.addCell(new Label(6, r, "1.00", normalFormat));
                    sheet.addCell(new Label(7, r, String.format("%.2f", carryAmount), normalFormat));
                    sheet.addCell(new Label(8, r, String.format("%.2f", carryAmount), normalFormat));
                    sheet.addCell(new Label(9, r, "", normalFormat));
                    sheet.setRowView(r, 500);
                    r++;
                }

                // ===== 合计行 =====
                BigDecimal total = BigDecimal.ZERO;
                // total is the exact BigDecimal sum of the item amounts plus each non-null fee,
                // including fees of zero or below that produced no row above. For example, items
                // of 100.00 and 50.50 with freight 20 give 170.50.
                for (OrderItem item : items) {
                    total = total.add(item.getAmount());
                }
                if (freightAmount != null) {
                    total = total.add(freightAmount);
                }
                if (carryAmount != null) {
                    total = total.add(carryAmount);
                }

                // The label spans columns 0 to 7 so the sum sits under the amount column 8, and
                // the empty cell in column 9 closes the border.
                sheet.mergeCells(0, r, 7, r);
                sheet.addCell(new Label(0, r, "合计", footerFormat));
                sheet.addCell(new Label(8, r, String.format("%.2f", total), footerFormat));
                sheet.addCell(new Label(9, r, "", footerFormat));
                sheet.setRowView(r, 500);

                // 设置列宽
                sheet.setColumnView(0, 10);  // 序号
                // Widths are in character units; column 2 gets its own width even though every row
                // merges it into column 1, so the goods-name area is 35 plus 25 wide.
                sheet.setColumnView(1, 35);  // 商品名称
                sheet.setColumnView(2, 25);  // 商品名称（合并列）
                sheet.setColumnView(3, 15);  // 品牌
                sheet.setColumnView(4, 20);  // 规格型号
                sheet.setColumnView(5, 10);  // 单位
                sheet.setColumnView(6, 12);  // 数量
                sheet.setColumnView(7, 12);  // 单价
                sheet.setColumnView(8, 15);  // 金额
                sheet.setColumnView(9, 15);  // 备注

                // 写入工作簿
                workbook.write();
                // The steps run in order: write serialises the sheet into the stream and close
                // finishes the workbook, and only after that is the stream flushed and closed.
                // Closing the stream earlier would cut the file short.
                workbook.close();
                outputStream.flush();
                outputStream.close();

                // The success toast comes before sharing, so it is shown even if the chooser below
                // then fails.
                Toast.makeText(context, "导出成功！已保存到 Download 目录", Toast.LENGTH_LONG).show();

                // 分享文件
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The MediaStore Uri is already a content Uri and is shared directly; the
                // read-grant flag lets the chosen app open it, and NEW_TASK is needed when context
                // is not an Activity.
                shareIntent.setType("application/vnd.ms-excel");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "销货单_" + orderNo);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // If startActivity throws, the file is already saved, yet the catch still shows
                // the failure toast.
                context.startActivity(Intent.createChooser(shareIntent, "分享 Excel 文件"));

            } else {
                // Android 9 及以下版本
                File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // Writing straight to the public Download directory on these versions needs
                // storage write permission; without it the FileOutputStream below throws and the
                // catch reports the error.
                if (!downloadDir.exists()) {
                    downloadDir.mkdirs();
                }
                // On this route the full path is known and is shown in the success toast.
                File file = new File(downloadDir, fileName);

                // A file of the same name in Download is overwritten. The workbook does not close
                // a stream it is given, so the stream is closed after it.
                FileOutputStream fileStream = new FileOutputStream(file);
                // From here the sheet is built with the same row cursor and column layout as the
                // MediaStore route.
                WritableWorkbook workbook = Workbook.createWorkbook(fileStream);
                WritableSheet sheet = workbook.createSheet("销货单", 0);

                WritableCellFormat titleFormat = createTitleFormat();
                WritableCellFormat headerFormat = createHeaderFormat();
                WritableCellFormat normalFormat = createNormalFormat();
                WritableCellFormat footerFormat = createFooterFormat();

                int r = 0;
                
                // ===== 第1行：标题 =====
                sheet.mergeCells(0, r, 9, r);
                sheet.addCell(new Label(0, r, "销货单", titleFormat));
                sheet.setRowView(r, 800);
                r++;

                // ===== 第2行：日期、订单编号、制单人 =====
                sheet.mergeCells(0, r, 1, r);
                sheet.addCell(new Label(0, r, "日期：" + date, normalFormat));
                sheet.mergeCells(2, r, 3, r);
                sheet.addCell(new Label(2, r, "订单编号：" + orderNo, normalFormat));
                sheet.mergeCells(4, r, 5, r);
                sheet.addCell(new Label(4, r, "制单人：" + creatorName, normalFormat));
                for (int c = 6; c <= 9; c++) {
                    sheet.addCell(new Label(c, r, "", normalFormat));
                }
                sheet.setRowView(r, 500);
                r++;

                // ===== 第3行：客户、电话、联系人 =====
                sheet.mergeCells(0, r, 1, r);
                sheet.addCell(new Label(0, r, "客户：" + customerName, normalFormat));
                sheet.mergeCells(2, r, 3, r);
                sheet.addCell(new Label(2, r, "电话：" + phone, normalFormat));
                sheet.mergeCells(4, r, 5, r);
                sheet.addCell(new Label(4, r, "联系人：" + contactPerson, normalFormat));
                for (int c = 6; c <= 9; c++) {
                    sheet.addCell(new Label(c, r, "", normalFormat));
                }
                sheet.setRowView(r, 500);
                r++;

                // ===== 第4行：表头 =====
                sheet.addCell(new Label(0, r, "序号", headerFormat));
                sheet.addCell(new Label(1, r, "商品名称", headerFormat));
                sheet.mergeCells(1, r, 2, r);
                sheet.addCell(new Label(1, r, "商品名称", headerFormat));
                sheet.addCell(new Label(3, r, "品牌", headerFormat));
                sheet.addCell(new Label(4, r, "规格型号", headerFormat));
                sheet.addCell(new Label(5, r, "单位", headerFormat));
                sheet.addCell(new Label(6, r, "数量", headerFormat));
                sheet.addCell(new Label(7, r, "单价", headerFormat));
                sheet.addCell(new Label(8, r, "金额", headerFormat));
                sheet.addCell(new Label(9, r, "备注", headerFormat));
                sheet.setRowView(r, 550);
                r++;

                // ===== 数据行 =====
                int no = 1;
                for (OrderItem item : items) {
                    sheet.addCell(new Label(0, r, String.valueOf(no), normalFormat));
                    sheet.mergeCells(1, r, 2, r);
                    // 只保留字母、数字、中文和基本标点，移除其他特殊符号
                    String cleanGoodsName = item.getGoodsName() != null
                            ? item.getGoodsName().replaceAll("[^\\w\\u4e00-\\u9fa5\\(\\)\\-\\*\\.]", "")
                            .replaceAll("\\s+", " ") : "";
                    sheet.addCell(new Label(1, r, cleanGoodsName, normalFormat));
                    sheet.addCell(new Label(3, r, item.getBrandName(), normalFormat));
                    sheet.addCell(new Label(4, r, item.getSpecModel(), normalFormat));
                    sheet.addCell(new Label(5, r, item.getUnit(), normalFormat));
                    sheet.addCell(new Label(6, r, String.format("%.2f", item.getQuantity()), normalFormat));
                    sheet.addCell(new Label(7, r, String.format("%.2f", item.getUnitPrice()), normalFormat));
                    sheet.addCell(new Label(8, r, String.format("%.2f", item.getAmount()), normalFormat));
                    sheet.addCell(new Label(9, r, item.getRemark() != null ? item.getRemark() : "", normalFormat));
                    sheet.setRowView(r, 500);
                    r++;
                    no++;
                }

                // ===== 运费行 =====
                if (freightAmount != null && freightAmount.compareTo(BigDecimal.ZERO) > 0) {
                    // In this branch the fee rows write cells only in the merged columns 1-2 and
                    // in 6, 7 and 8; columns 0, 3 to 5 and 9 stay unwritten and have no border.
                    sheet.mergeCells(1, r, 2, r);
                    sheet.addCell(new Label(1, r, "运费", normalFormat));
                    sheet.addCell(new Label(6, r, "1.00", normalFormat));
                    sheet.addCell(new Label(7, r, String.format("%.2f", freightAmount), normalFormat));
                    sheet.addCell(new Label(8, r, String.format("%.2f", freightAmount), normalFormat));
                    sheet.setRowView(r, 500);
                    r++;
                }

                // ===== 搬运费行 =====
                if (carryAmount != null && carryAmount.compareTo(BigDecimal.ZERO) > 0) {
                    // Written after the freight row and under the same strictly-positive rule.
                    sheet.mergeCells(1, r, 2, r);
                    sheet.addCell(new Label(1, r, "搬运费", normalFormat));
                    sheet.addCell(new Label(6, r, "1.00", normalFormat));
                    sheet.addCell(new Label(7, r, String.format("%.2f", carryAmount), normalFormat));
                    sheet.addCell(new Label(8, r, String.format("%.2f", carryAmount), normalFormat));
                    sheet.setRowView(r, 500);
                    r++;
                }

                // ===== 合计行 =====
                BigDecimal total = BigDecimal.ZERO;
                // Same exact sum as the MediaStore route: all item amounts plus any non-null fee.
                for (OrderItem item : items) {
                    total = total.add(item.getAmount());
                }
                if (freightAmount != null) {
                    total = total.add(freightAmount);
                }
                if (carryAmount != null) {
                    total = total.add(carryAmount);
                }

                // The label spans columns 0 to 7 with the sum in column 8; column 9 gets no cell
                // here.
                sheet.mergeCells(0, r, 7, r);
                sheet.addCell(new Label(0, r, "合计", footerFormat));
                sheet.addCell(new Label(8, r, String.format("%.2f", total), footerFormat));
                sheet.setRowView(r, 500);

                // 设置列宽
                sheet.setColumnView(0, 10);
                // Column 2 keeps the default width in this branch, so the merged goods-name area
                // is narrower than on the MediaStore route.
                sheet.setColumnView(1, 35);
                sheet.setColumnView(3, 15);
                sheet.setColumnView(4, 20);
                sheet.setColumnView(5, 10);
                sheet.setColumnView(6, 12);
                sheet.setColumnView(7, 12);
                sheet.setColumnView(8, 15);
                sheet.setColumnView(9, 15);

                // The workbook must be written and closed before fileStream is closed, for the
                // same reason as in the other branch.
                workbook.write();
                workbook.close();
                fileStream.close();

                Toast.makeText(context, "导出成功：" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();

                // 分享文件: a content Uri from the app's FileProvider, since a file Uri throws on
                // Android 7+.
                Uri fileUri = FileProvider.getUriForFile(context, "com.galvonex.merchant.fileprovider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/vnd.ms-excel");
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "销货单_" + orderNo);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(Intent.createChooser(shareIntent, "分享 Excel 文件"));
            }

        } catch (Exception e) {
            // Any exception from file creation, jxl writing or sharing ends here; getMessage can
            // be null, which gives the toast text "导出失败：null".
            e.printStackTrace();
            Toast.makeText(context, "导出失败：" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 创建标题样式
     */
    private static WritableCellFormat createTitleFormat() throws Exception {
        // Setting jxl fonts and formats can throw WriteException, so each helper declares throws
        // Exception. The title is 20 pt bold Arial, centred both ways, with no border.
        WritableFont font = new WritableFont(WritableFont.ARIAL, 20, WritableFont.BOLD);
        WritableCellFormat format = new WritableCellFormat(font);
        format.setAlignment(Alignment.CENTRE);
        format.setVerticalAlignment(VerticalAlignment.CENTRE);
        return format;
    }

    /**
     * 创建表头样式
     */
    private static WritableCellFormat createHeaderFormat() throws Exception {
        // Heading cells are 11 pt bold and centred, with a thick border on all sides and a light
        // grey fill that sets them apart from the data rows.
        WritableFont font = new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD);
        WritableCellFormat format = new WritableCellFormat(font);
        format.setAlignment(Alignment.CENTRE);
        format.setVerticalAlignment(VerticalAlignment.CENTRE);
        format.setBorder(Border.ALL, BorderLineStyle.THICK);  // 粗线框
        format.setBackground(Colour.GRAY_25);  // 灰色底纹
        return format;
    }

    /**
     * 创建普通单元格样式
     */
    private static WritableCellFormat createNormalFormat() throws Exception {
        // Body cells are 10 pt regular, centred both ways, with a thick border on all sides; info,
        // item, fee and blank filler cells all share this one format.
        WritableFont font = new WritableFont(WritableFont.ARIAL, 10);
        WritableCellFormat format = new WritableCellFormat(font);
        format.setAlignment(Alignment.CENTRE);
        format.setVerticalAlignment(VerticalAlignment.CENTRE);
        format.setBorder(Border.ALL, BorderLineStyle.THICK);  // 粗线框
        return format;
    }

    /**
     * 创建底部样式（合计行）
     */
    private static WritableCellFormat createFooterFormat() throws Exception {
        // The total row uses the same font, alignment and border as the headings but has no
        // background fill.
        WritableFont font = new WritableFont(WritableFont.ARIAL, 11, WritableFont.BOLD);
        WritableCellFormat format = new WritableCellFormat(font);
        format.setAlignment(Alignment.CENTRE);
        format.setVerticalAlignment(VerticalAlignment.CENTRE);
        format.setBorder(Border.ALL, BorderLineStyle.THICK);  // 粗线框
        return format;
    }
}
