/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn11.
 */
package com.priretra.demegrepair

class priretra_11 : priretra_4()
