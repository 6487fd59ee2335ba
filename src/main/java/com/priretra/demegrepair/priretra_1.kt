/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn1.
 */
package com.priretra.demegrepair

class priretra_1 : priretra_4()
