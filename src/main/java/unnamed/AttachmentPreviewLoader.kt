/*
 * Downloads an attachment into a new, randomly named directory under the app cache and returns the
 * saved file with a resolved MIME type. download tries each URL from UrlCandidates in turn,
 * returns the first success and rethrows the last failure. downloadCandidate runs one OkHttp call
 * inside a cancellable coroutine. The file name comes from the attachment, else from
 * Content-Disposition or the URL, and is then reduced to a base name, given an extension from the
 * MIME type and shortened by truncateFileName. Any failure deletes that download's directory, and
 * directories older than a day are removed on each call.
 */
package unnamed

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class AttachmentPreviewLoader(private val context: Context, client: Client? = null)
{
	/**
	 * Lazy, so the client with a 30-second read timeout is built only at the first download.
	 */
	private val client by lazy { buildClient(client) }
	fun truncateFileName(name:String):String
	{
		val bytes=name.toByteArray(Charsets.UTF_8)
		if(bytes.size<=240)return name
		val rawExtension=File(name).extension
		// The extension is kept only if it is non-empty and at most 40 bytes; otherwise the whole
		// name is shortened. Example: a 300-byte ASCII name ending ".pdf" leaves 236 bytes for the
		// body, giving a 240-byte result.
		val extension=".${rawExtension}".takeIf{rawExtension.toByteArray(Charsets.UTF_8).size<=40&&rawExtension.isNotEmpty()}.orEmpty()
		val body=if(extension.isEmpty())name else name.removeSuffix(extension)
		val maximumBytes=240-extension.toByteArray(Charsets.UTF_8).size
		val candidate=body.codePointPrefix(maximumBytes)
		// Binary search for the longest code-point prefix whose UTF-8 form fits in maximumBytes
		var low=0
		var high=candidate.codePointLength()
		while(low<high)
		{
			// Adding 1 rounds mid up, so low=mid always moves low forward and the loop ends.
			val mid=(low+high+1)/2
			if(candidate.codePointPrefix(mid).toByteArray(Charsets.UTF_8).size<=maximumBytes)low=mid else high=mid-1
		}
		val prefix=candidate.codePointPrefix(low).ifEmpty{"附件"}
		return "${prefix}${extension}"
	}
	suspend fun download(attachment:Attachment):DownloadedAttachment
	{
		// Thrown only when there are no candidates; otherwise each failure replaces it, so the
		// last one surfaces.
		var lastFailure:Exception=IOException("文件加载失败")
		UrlCandidates.candidates(attachment.url,attachment.referer).forEach{url->
			try{return downloadCandidate(attachment.copy(url=url))}
			catch(e:CancellationException){throw e}
			catch(e:Exception){lastFailure=e}
		}
		throw lastFailure
	}
	private suspend fun downloadCandidate(attachment:Attachment):DownloadedAttachment=withContext(Dispatchers.IO)
	{
		val url=attachment.url.toHttpUrlOrNull()
		// Rejects URLs that fail to parse or that carry a user name or password.
		if(url==null||url.encodedUsername.isNotEmpty()||url.encodedPassword.isNotEmpty())
		{
			throw IllegalArgumentException("文件地址无效")
		}
		val directory=File(context.cacheDir,"attachment-previews").apply{mkdirs()}
		// Drop cached previews older than one day
		directory.listFiles()?.forEach{file->
			if(System.currentTimeMillis()-file.lastModified()>24L*60L*60L*1000L)file.deleteRecursively()
		}
		val target=File(directory,UUID.randomUUID().toString())
		if(!target.mkdir())
		{
			throw IOException("无法创建附件缓存")
		}
		val pager=ImagePager.getOrCreate(context)
		val request=okhttp3.Request.Builder()
			.url(url)
			.headers(UrlCandidates.headers(attachment.url,pager.currentSession))
			.header("Accept","*/*")
			.build()
		suspendCancellableCoroutine<DownloadedAttachment> {continuation->
			val call=NetworkClient.withCookieInterceptor(client,pager).newCall(request)
			// Cancelling the coroutine also cancels the HTTP call.
			continuation.invokeOnCancellation{call.cancel()}
			call.enqueue(object:okhttp3.Callback
			{
				override fun onResponse(call:okhttp3.Call,response:okhttp3.Response)
				{
					try
					{
						response.use{value->
							if(!value.isSuccessful)throw IOException("文件下载失败（HTTP ${value.code}）")
							val body=value.body?:throw IOException("文件内容为空")
							// This check only catches sizes the server declares; the copy loop
							// below enforces the limit on the bytes actually read.
							if(body.contentLength()>MAX_FILE_BYTES)throw IOException("文件超过 64 MB，请使用浏览器下载")
							val mimeType=body.contentType()?.let{"${it.type}/${it.subtype}"}
							var originalName=attachment.fileName.orEmpty()
							if(originalName.isBlank())
							{
								val disposition=value.header("Content-Disposition")?.let{header->
									if(header.substringBefore(';').trim().equals("inline",true))"attachment;${header.substringAfter(';',"")}"else header
								}
								originalName=disposition?.let(FileNameGuesser::fromDisposition)
									?:mimeType?.let{FileNameGuesser.fromUrl(value.request.url.toString(),null,it)}.orEmpty()
							}
							// Keeps only the text after the last slash or backslash and drops
							// control characters, so the name has no directory parts; a blank
							// name, "." or ".." becomes a fallback name.
							val cleanName=originalName.replace('\\','/').substringAfterLast('/').filterNot(Char::isISOControl).let{if(it.isBlank()||it=="."||it=="..")"附件"else it}
							val mimeTypes=MimeTypeMap.getSingleton()
							val providedMime=attachment.mimeType.substringBefore(';').trim().lowercase(Locale.ROOT)
							// The attachment's declared MIME type is tried before the response's;
							// octet-stream and types MimeTypeMap does not know are skipped.
							val extension=listOfNotNull(providedMime,mimeType).asSequence().filter{it!="application/octet-stream"}.mapNotNull(mimeTypes::getExtensionFromMimeType).firstOrNull()
							val fileName=if(File(cleanName).extension.isEmpty()&&extension!=null)"$cleanName.$extension"else cleanName
							val output=File(target,truncateFileName(fileName))
							body.byteStream().use{input->
								output.outputStream().use{stream->
									val buffer=ByteArray(8192)
									var total=0L
									var done=false
									// If the coroutine stops being active, done stays false and
									// the exception below sends control to the catch block, which
									// deletes target.
									while(continuation.isActive)
									{
										val read=input.read(buffer)
										if(read<0){done=true;break}
										total+=read
										if(total>MAX_FILE_BYTES)throw IOException("文件超过 64 MB，请使用浏览器下载")
										stream.write(buffer,0,read)
									}
									if(!done)throw IOException("下载已取消")
								}
							}
							val mime=mimeTypes.getMimeTypeFromExtension(output.extension.lowercase(Locale.ROOT))
								?:mimeType?:attachment.mimeType.takeIf{it.contains('/')}
								?:"application/octet-stream"
							// If the continuation is cancelled before this result is used, the
							// handler deletes the directory so the file is not left behind.
							continuation.resume(DownloadedAttachment(output,mime)){_,_,_->target.deleteRecursively()}
						}
					}
					catch(e:Exception)
					{
						target.deleteRecursively()
						// The isActive check skips resuming a continuation that is already
						// cancelled or resumed.
						if(continuation.isActive)continuation.resumeWithException(e)
					}
				}
				override fun onFailure(call:okhttp3.Call,e:IOException)
				{
					target.deleteRecursively()
					if(continuation.isActive)continuation.resumeWithException(e)
				}
			})
		}
	}
	companion object
	{
		const val MAX_FILE_BYTES=64L*1024L*1024L
		private fun buildClient(client:Client?)=(client?:HttpClients.create()).newBuilder()
			.readTimeout(30,TimeUnit.SECONDS)
			.build()
	}
}
