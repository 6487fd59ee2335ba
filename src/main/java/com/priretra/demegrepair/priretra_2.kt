/*
 * Runs priretra_4's code unchanged; HomeTest reaches it through button btn2.
 */
package com.priretra.demegrepair

class priretra_2 : priretra_4()
