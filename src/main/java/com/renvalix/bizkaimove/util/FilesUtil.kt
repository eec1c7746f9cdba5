/*
 * Subfolder name under which generated PDF files are grouped.
 */
package com.renvalix.bizkaimove.util

const val PDFS_SUBPATH = "bizkaimove"
